/*
 * Binds the toast layout, whose root is a single ShapeTextView with no children. The root and
 * stvMsg are the same view object, so text or shape changes made through stvMsg show on the root
 * itself.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutTransferToastBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView stvMsg;

  private LayoutTransferToastBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView stvMsg) {
    this.rootView = rootView;
    this.stvMsg = stvMsg;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_transfer_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferToastBinding bind(@NonNull View rootView) {
    // There is no findViewById call here that would fail on a null root, so the root is checked
    // explicitly. A null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ShapeTextView throws ClassCastException at this cast.
    ShapeTextView stvMsg = (ShapeTextView) rootView;

    return new LayoutTransferToastBinding((ShapeTextView) rootView, stvMsg);
  }
}
