package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;
import com.hjq.shape.view.ShapeTextView;

/** Views of R.layout.dialog_connect_result: the title and the agree/disagree buttons. */
public final class DialogConnectResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView stvAgree;

  @NonNull
  public final ShapeTextView stvDisagree;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  private DialogConnectResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView stvAgree, @NonNull ShapeTextView stvDisagree,
      @NonNull AppCompatTextView tvResultTitle) {
    this.rootView = rootView;
    this.stvAgree = stvAgree;
    this.stvDisagree = stvDisagree;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connect_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stv_agree;
      ShapeTextView stvAgree = rootView.findViewById(id);
      if (stvAgree == null) {
        break missingId;
      }

      id = R.id.stv_disagree;
      ShapeTextView stvDisagree = rootView.findViewById(id);
      if (stvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      AppCompatTextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new DialogConnectResultBinding((ConstraintLayout) rootView, stvAgree, stvDisagree,
          tvResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
