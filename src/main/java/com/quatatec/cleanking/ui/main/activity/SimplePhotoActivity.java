/*
 * Opens a TakePhoto-based photo flow with Luban compression and returns the first image's original
 * path to the caller. onCreate configures compression and then calls onPrepare. A successful take
 * goes through returnFirstImage, which sets result code 17 when there is an image. Cancel and
 * failure only finish.
 */
package com.quatatec.cleanking.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import ad.log.core.TakePhoto;
import ad.log.core.TResult;
import ad.log.core.ByteStringDecoder;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;

public class SimplePhotoActivity extends TakePhotoActivity {
    /**
     * A null or empty list sets no result, so the caller gets Android's default RESULT_CANCELED;
     * finish() runs in every case.
     */
    public final void returnFirstImage(ArrayList<TImage> images) {
        if (images != null && images.size() > 0) {
            Intent data = new Intent();
            data.putExtra(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), images.get(0).getOriginalPath());
            this.setResult(17, data);
        }

        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configure Luban compression options
        LubanOptions.IIlIiLilLlILLlILIlllILLILIliLillilI builder = new LubanOptions.IIlIiLilLlILLlILIlllILLILIliLillilI();
        // The builder receives 1080, 1080 and 50*1024 = 51200, and its built options are wrapped
        // by CompressConfig.ofLuban.
        builder.IIlIiLilLlILLlILIlllILLILIliLillilI(1080);
        builder.IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL(1080);
        builder.lllLliiIIIiLIiliiliilIiiLiiillLlLlLiI(50*1024);
        CompressConfig config = CompressConfig.ofLuban(builder.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili());
        TakePhoto takePhoto = getTakePhoto();
        // Compression is enabled on the TakePhoto instance before onPrepare is called.
        takePhoto.onEnableCompress(config, true);
        takePhoto.onPrepare();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        this.finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        this.finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The superclass handler runs first; returnFirstImage then sets any result and always
        // finishes.
        this.returnFirstImage(result.getImages());
    }
}
