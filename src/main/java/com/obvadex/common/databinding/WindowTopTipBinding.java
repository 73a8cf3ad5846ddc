/*
 * Binds the window_top_tip layout. inflate builds the view tree and passes its root to bind, which
 * finds the description and title TextViews by id and keeps them with the root in a final object.
 * Both views must exist or bind throws, so the public fields are never null.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import ad.log.core.ByteStringDecoder;

/**
 * window_top_tip 布局对应的 ViewBinding
 * module: common      所处module
 */
public final class WindowTopTipBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    private WindowTopTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDesc,
                                @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }


    /**
     * 从根 view 中查找控件 创建WindowTopTipBinding对象
     */
    @NonNull
    public static WindowTopTipBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup falls through to the break with id set to the view being sought.
        // tvDesc is looked up first, so it is the one named when both are missing.
        missingId:
        {
            id = R.id.tvDesc;
            //tvDesc view存在 则取出来控件
            TextView tvDesc = view.findViewById(id);
            if (tvDesc != null) {
                id = R.id.tvTitle;
                //取出的id为tvTitle对应的控件
                TextView tvTitle = view.findViewById(id);
                // Casting the root to RelativeLayout means a root of another type throws
                // ClassCastException instead of the missing-view error.
                if (tvTitle != null) {
                    //最后new一个WindowTopTipBinding返回
                    return new WindowTopTipBinding((RelativeLayout) view, tvDesc, tvTitle);
                }
            }
            break missingId;
        }
        //不存在 则抛出异常 缺少任一控件都会导致绑定失败
        String missingId = view.getResources().getResourceName(id);
        // The missing view's full resource name is appended to the message so the failing id can
        // be identified.
        throw new NullPointerException(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }

    /**
     * 加载布局 不附加到父布局
     */
    @NonNull
    public static WindowTopTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        //加载 window_top_tip 布局
        View root = inflater.inflate(R.layout.window_top_tip, parent, false);
        // With parent null and attachToParent true, addView throws; the root was inflated
        // unattached so it could be added here.
        if (attachToParent) {
            parent.addView(root);
        }
        //将根对象传入到 bind 中
        return bind(root);
    }



}
