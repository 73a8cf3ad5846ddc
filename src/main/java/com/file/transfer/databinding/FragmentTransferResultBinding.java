/*
 * Binds the views of the fragment_transfer_result layout: the included title bar, a confirm button
 * and a result title. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the three IDs in order, wraps the title bar include in its own binding, and throws with
 * the missing ID's resource name if any lookup fails.
 */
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

public final class FragmentTransferResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included title bar layout rather than a plain view.
   */
  @NonNull
  public final TransferLayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final AppCompatTextView tvResultTitle;

  private FragmentTransferResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferLayoutTitleBarBinding includeTitleBar, @NonNull ShapeTextView stvConfirm,
      @NonNull AppCompatTextView tvResultTitle) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.stvConfirm = stvConfirm;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attachToRoot is false, and addView below
    // performs the attach, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferResultBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor and leaves id at the lookup that returned null.
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The include's root view is handed to the title bar binding, which finds its own children.
      TransferLayoutTitleBarBinding binding_includeTitleBar = TransferLayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.stv_confirm;
      ShapeTextView stvConfirm = rootView.findViewById(id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      AppCompatTextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root for the cast.
      return new FragmentTransferResultBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          stvConfirm, tvResultTitle);
    }
    // For example, a missing tv_result_title is reported under its name in the form
    // package:id/tv_result_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
