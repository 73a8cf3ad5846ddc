/*
 * Binds a layout whose root view is itself an AppCompatTextView, so no child lookup takes place,
 * and tvHighlightValue and getRoot return the same object.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pelrafen.spirit.R;

public final class MarkerLineChartBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvHighlightValue;

  private MarkerLineChartBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvHighlightValue) {
    this.rootView = rootView;
    this.tvHighlightValue = tvHighlightValue;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, parent only supplies layout params, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.marker_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerLineChartBinding bind(@NonNull View rootView) {
    // A null root fails at once with a message naming the parameter, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view. A root of any other type fails here with ClassCastException, not
    // the missing-view NullPointerException.
    AppCompatTextView tvHighlightValue = (AppCompatTextView) rootView;

    return new MarkerLineChartBinding((AppCompatTextView) rootView, tvHighlightValue);
  }
}
