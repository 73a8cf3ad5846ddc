/*
 * Gives typed access to the views of the fragment_transfer_file layout, whose root must be a
 * ConstraintLayout. The inflate overloads inflate the layout and then hand its root to bind, and
 * bind can also be called on a root that is already inflated. bind looks up each required view by
 * ID in a fixed order and wraps the included title bar in its own binding. It builds the instance
 * only when every view is found, and otherwise throws with the first ID it could not find.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class FragmentTransferFileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group gpQrCodeInvalid;

  /**
   * Holds the binding of the included title bar rather than a view, so the title bar's children
   * are reached through this object.
   */
  @NonNull
  public final TransferLayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ShapeImageView sivQrCode;

  @NonNull
  public final AppCompatTextView stvGenerate;

  @NonNull
  public final ShapeTextView stvQrCodeInvalid;

  @NonNull
  public final ShapeTextView stvTip;

  @NonNull
  public final ShapeView svMask;

  private FragmentTransferFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpQrCodeInvalid, @NonNull TransferLayoutTitleBarBinding includeTitleBar,
      @NonNull ShapeImageView sivQrCode, @NonNull AppCompatTextView stvGenerate,
      @NonNull ShapeTextView stvQrCodeInvalid, @NonNull ShapeTextView stvTip,
      @NonNull ShapeView svMask) {
    this.rootView = rootView;
    this.gpQrCodeInvalid = gpQrCodeInvalid;
    this.includeTitleBar = includeTitleBar;
    this.sivQrCode = sivQrCode;
    this.stvGenerate = stvGenerate;
    this.stvQrCodeInvalid = stvQrCodeInvalid;
    this.stvTip = stvTip;
    this.svMask = svMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the parent supply only layout params, and the view is added to it by
    // hand below; because of that add, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transfer_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferFileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID that was not
    // found, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.gp_qr_code_invalid;
      Group gpQrCodeInvalid = rootView.findViewById(id);
      if (gpQrCodeInvalid == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The include's root is found under the include's own ID, and the title bar binding then
      // looks up that layout's children.
      TransferLayoutTitleBarBinding binding_includeTitleBar = TransferLayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.siv_qr_code;
      ShapeImageView sivQrCode = rootView.findViewById(id);
      if (sivQrCode == null) {
        break missingId;
      }

      id = R.id.stv_generate;
      AppCompatTextView stvGenerate = rootView.findViewById(id);
      if (stvGenerate == null) {
        break missingId;
      }

      id = R.id.stv_qr_code_invalid;
      ShapeTextView stvQrCodeInvalid = rootView.findViewById(id);
      if (stvQrCodeInvalid == null) {
        break missingId;
      }

      id = R.id.stv_tip;
      ShapeTextView stvTip = rootView.findViewById(id);
      if (stvTip == null) {
        break missingId;
      }

      id = R.id.sv_mask;
      ShapeView svMask = rootView.findViewById(id);
      if (svMask == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new FragmentTransferFileBinding((ConstraintLayout) rootView, gpQrCodeInvalid,
          binding_includeTitleBar, sivQrCode, stvGenerate, stvQrCodeInvalid, stvTip, svMask);
    }
    // Converts the numeric ID to a resource name of the form package:id/entry, so a missing
    // sv_mask is named in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
