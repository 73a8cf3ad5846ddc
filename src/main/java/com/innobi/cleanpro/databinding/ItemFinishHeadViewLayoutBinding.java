package com.innobi.cleanpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.innobi.cleanpro.R;

public final class ItemFinishHeadViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView functionIcon;

  @NonNull
  public final TextView functionTitle;

  @NonNull
  public final TextView functionSubTitle;

  private ItemFinishHeadViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView functionIcon, @NonNull TextView functionTitle, @NonNull TextView functionSubTitle) {
    this.rootView = rootView;
    this.functionIcon = functionIcon;
    this.functionTitle = functionTitle;
    this.functionSubTitle = functionSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinishHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinishHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_finish_head_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinishHeadViewLayoutBinding bind(@NonNull View rootView) {
    return new ItemFinishHeadViewLayoutBinding((LinearLayout) rootView, rootView.findViewById(R.id.function_icon), rootView.findViewById(R.id.function_title), rootView.findViewById(R.id.function_sub_title));
  }
}
