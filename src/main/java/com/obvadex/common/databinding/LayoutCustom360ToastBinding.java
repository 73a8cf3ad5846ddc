/*
 * Binds the layout_custom_360_toast layout. The inflate methods build the view tree from that
 * layout and hand its root to bind. bind looks up the two TextViews by id and keeps them, with the
 * root, in one immutable object. A binding is only produced when both views are found; otherwise
 * bind throws, so callers never receive a binding holding a null view.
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
 * layout_custom_360_toast 布局对应的 ViewBinding
 * module: common      所处module
 */
public final class LayoutCustom360ToastBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView tvCustomToastCenter;

    private LayoutCustom360ToastBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView1,
            @NonNull TextView tvCustomToastCenter) {
        this.rootView = rootView;
        this.textView1 = textView1;
        this.tvCustomToastCenter = tvCustomToastCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 从根 view 中查找控件 创建LayoutCustom360ToastBinding对象
     */
    @NonNull
    public static LayoutCustom360ToastBinding bind(@NonNull View view) {
        int id;
        // The labelled block lets any failed lookup jump to the shared throw below while id still
        // holds the id being searched for. textView1 is checked first, so if both views are
        // absent, the message names textView1.
        missingId:
        {
            id = R.id.textView1;
            //textView1 view存在 则取出来控件
            TextView textView1 = view.findViewById(id);
            if (textView1 != null) {
                id = R.id.tv_custom_toast_center;
                //取出的id为tv_custom_toast_center对应的控件
                TextView tvCustomToastCenter = view.findViewById(id);
                // The root is cast to RelativeLayout, so a layout whose root has another type
                // fails here with a ClassCastException rather than the NullPointerException below.
                if (tvCustomToastCenter != null) {
                    //最后new一个LayoutCustom360ToastBinding返回
                    return new LayoutCustom360ToastBinding((RelativeLayout) view, textView1, tvCustomToastCenter);
                }
            }
            break missingId;
        }
        //不存在 则抛出异常 缺少任一控件都会导致绑定失败
        String missingId = view.getResources().getResourceName(id);
        // The full resource name of the missing id is appended to the message, so the failing view
        // can be identified.
        throw new NullPointerException(ByteStringDecoder.decrypt(new byte[]{}, new byte[]{}).concat(missingId));
    }

    /**
     * 加载布局 不附加到父布局
     */
    @NonNull
    public static LayoutCustom360ToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustom360ToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        //加载 layout_custom_360_toast 布局
        View root = inflater.inflate(R.layout.layout_custom_360_toast, parent, false);
        // The view is inflated with parent only so it gets that parent's layout parameters, then
        // attached here by hand. Passing attachToParent as true with a null parent fails on
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        //将根对象传入到 bind 中
        return bind(root);
    }


}
