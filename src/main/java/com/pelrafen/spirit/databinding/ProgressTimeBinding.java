/*
 * Holds typed references to the progress bar, time picker, inner LinearLayout and EditText of one
 * inflated layout whose root is a LinearLayout. Both inflate methods lead into bind, which finds
 * each child by id once. The fields are final and never null, so callers need no repeated lookups
 * or null checks.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrafen.spirit.R;

public final class ProgressTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final EditText editText;

  private ProgressTimeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TimePicker timePicker, @NonNull LinearLayout layout,
      @NonNull EditText editText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.timePicker = timePicker;
    this.layout = layout;
    this.editText = editText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true the root is added by
    // hand, so parent must not be null then.
    View root = inflater.inflate(R.layout.kuaiwangspiritzzruzxoeedzajmrjivlfqgrhb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressTimeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each failed lookup leaves this block with id still set to that view's id. The code after it
    // therefore reports the first missing view, checked in the order progress bar, time picker,
    // layout, edit text.
    missingId: {
      id = R.id.nejimegjopgbuspi;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qjqrrtoigldfcila;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.rnhdtcntaikggnmr;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.zfejchhlfgbdajjo;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast only once all four children are found. A root that is not a LinearLayout
      // then throws ClassCastException.
      return new ProgressTimeBinding((LinearLayout) rootView, progressBar, timePicker,
          layout, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
