/*
 * Wraps a layout with a LinearLayout root and no bound children, so the binding only carries the
 * root view for getRoot.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrafen.spirit.R;

public final class SimpleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SimpleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, which bind
    // needs. parent still sets its layout params.
    View root = inflater.inflate(R.layout.kuaiwangspiritzzwnctdltlbrtvftntyrcsyzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming it. Otherwise the cast requires a LinearLayout
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleLayoutBinding((LinearLayout) rootView);
  }
}
