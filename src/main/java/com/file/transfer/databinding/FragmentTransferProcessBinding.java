/*
 * Binds the views of the fragment_transfer_process layout: the included title bar, an image, a
 * progress bar and three text views. The inflate overloads inflate the layout and delegate to
 * bind, which resolves the IDs in order and stores them in final fields through the private
 * constructor. The title bar is stored as its own binding, built from the include's root view. A
 * missing view stops the lookups and raises a NullPointerException that names its resource.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;

public final class FragmentTransferProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested binding for the included title bar; its children are reached through it, not as
   * fields of this class.
   */
  @NonNull
  public final TransferLayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final AppCompatTextView tvEndConnect;

  @NonNull
  public final AppCompatTextView tvProcess;

  @NonNull
  public final AppCompatTextView tvTip;

  private FragmentTransferProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferLayoutTitleBarBinding includeTitleBar, @NonNull AppCompatImageView ivImg,
      @NonNull ProgressBar pbProcess, @NonNull AppCompatTextView tvEndConnect,
      @NonNull AppCompatTextView tvProcess, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.ivImg = ivImg;
    this.pbProcess = pbProcess;
    this.tvEndConnect = tvEndConnect;
    this.tvProcess = tvProcess;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here because attachToRoot is false; the addView below
    // does any attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferProcessBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labeled block with id at the failed lookup, and the code after the
    // block reports that ID.
    missingId: {
      // The include is checked first, so if it is absent no other lookup runs and
      // include_title_bar is the ID reported.
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Binding the included root delegates the lookup of its children to the title bar binding.
      TransferLayoutTitleBarBinding binding_includeTitleBar = TransferLayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.iv_img;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pb_process;
      ProgressBar pbProcess = rootView.findViewById(id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.tv_end_connect;
      AppCompatTextView tvEndConnect = rootView.findViewById(id);
      if (tvEndConnect == null) {
        break missingId;
      }

      id = R.id.tv_process;
      AppCompatTextView tvProcess = rootView.findViewById(id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentTransferProcessBinding((ConstraintLayout) rootView,
          binding_includeTitleBar, ivImg, pbProcess, tvEndConnect, tvProcess, tvTip);
    }
    // getResourceName turns the failing numeric ID into a name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
