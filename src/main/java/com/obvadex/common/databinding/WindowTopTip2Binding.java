/*
 * Binds the window_top_tip2 layout, which exposes only its root. inflate builds the view tree and
 * bind wraps the root, cast to RelativeLayout, without looking up any child views.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.obvadex.common.R;


import ad.log.core.ByteStringDecoder;

/**
 * window_top_tip2 布局对应的 ViewBinding
 * module: common      所处module
 */
public final class WindowTopTip2Binding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private WindowTopTip2Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }


    /**
     * 通过根 view 创建WindowTopTip2Binding对象
     */
    @NonNull
    public static WindowTopTip2Binding bind(@NonNull View view) {
        // A null view is rejected with a NullPointerException before the cast. A non-null root
        // that is not a RelativeLayout instead throws ClassCastException on the next line.
        if (view == null) {
            throw new NullPointerException(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}));
        }

        return new WindowTopTip2Binding((RelativeLayout) view);
    }

    /**
     * 加载布局 不附加到父布局
     */
    @NonNull
    public static WindowTopTip2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowTopTip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        //加载 window_top_tip2 布局
        View root = inflater.inflate(R.layout.window_top_tip2, parent, false);
        // Inflating without attaching and then calling addView keeps the parent's layout
        // parameters on root. Passing true with a null parent fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        //将根对象传入到 bind 中
        return bind(root);
    }
}
