/*
 * Photo picker callbacks: one for cancelling, plus a nested listener that gets the picked TImage
 * list, with or without a path.
 */
package ad.log.core;

import java.util.ArrayList;

import org.devio.takephoto.model.TImage;

public interface PhotoPickerCallback {

    void onCancel();

    /**
     * 选择图片返回
     */
    public interface PickListener {
        //选择返回一个地址
        void onPicked(ArrayList<TImage> images , String path);


        //选择返回一个图片列表
        void onPickedList(ArrayList<TImage> images);
    }
}
