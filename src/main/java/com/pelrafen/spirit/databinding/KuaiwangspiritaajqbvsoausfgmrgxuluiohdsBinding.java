/*
 * Wraps one inflated view tree whose root is a LinearLayout and keeps only that root. There are no
 * child fields, so bind does no lookups beyond a null check and a cast.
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

public final class KuaiwangspiritaajqbvsoausfgmrgxuluiohdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so bind is the only source of instances and always passes a non-null root.
   */
  private KuaiwangspiritaajqbvsoausfgmrgxuluiohdsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KuaiwangspiritaajqbvsoausfgmrgxuluiohdsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KuaiwangspiritaajqbvsoausfgmrgxuluiohdsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that bind receives the inflated root rather than the
    // parent. Attaching is done below, and only when requested.
    View root = inflater.inflate(R.layout.kuaiwangspiritaajqbvsoausfgmrgxuluiohds, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KuaiwangspiritaajqbvsoausfgmrgxuluiohdsBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null argument at run time, so this explicit check makes a null root
    // fail with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new KuaiwangspiritaajqbvsoausfgmrgxuluiohdsBinding((LinearLayout) rootView);
  }
}
