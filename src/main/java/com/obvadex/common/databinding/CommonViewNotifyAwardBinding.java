/*
 * Binds R.layout.common_view_notify_award, a LinearLayout root with two TextViews, an award
 * content text and a description text. inflate creates the tree, and bind resolves both children
 * by id in order, returning a binding only if both exist.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import ad.log.core.StringDecoder;

public final class CommonViewNotifyAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAwardContent;

  @NonNull
  public final TextView tvDesc;

  private CommonViewNotifyAwardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAwardContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvAwardContent = tvAwardContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNotifyAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewNotifyAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_view_notify_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a view attached to the parent stays attached
    // even if bind then throws.
    return bind(root);
  }

  @NonNull
  public static CommonViewNotifyAwardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order tv_award_content, then tv_desc, and the first null breaks out, so
    // if both are missing the message names tv_award_content.
    missingId: {
      id = R.id.tv_award_content;
      TextView tvAwardContent = rootView.findViewById(id);
      if (tvAwardContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new CommonViewNotifyAwardBinding((LinearLayout) rootView, tvAwardContent, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name of the missing id.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
