/*
 * Binds the error layout R.layout.common_error_login, a LinearLayout root with one restart button.
 * inflate creates the tree and hands it to bind, which returns a binding only when the button is
 * found and otherwise throws naming the missing id.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import ad.log.core.StringDecoder;

public final class CommonErrorLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button restartView;

  private CommonErrorLoginBinding(@NonNull LinearLayout rootView, @NonNull Button restartView) {
    this.rootView = rootView;
    this.restartView = restartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonErrorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater set layout params while leaving
    // attachment to the check below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.common_error_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonErrorLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.restart_view;
      Button restartView = rootView.findViewById(id);
      if (restartView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout.
      return new CommonErrorLoginBinding((LinearLayout) rootView, restartView);
    }
    // Only restart_view can be missing here, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
