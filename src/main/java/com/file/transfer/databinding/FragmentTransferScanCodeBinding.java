/*
 * Binds the fragment_transfer_scan_code layout: the included title bar, a ScannerOverlayView and
 * an AutoFitSurfaceView. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the three IDs in order, storing the title bar as its own binding. It throws a
 * NullPointerException naming the first ID that has no matching view.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;
import com.file.transfer.ui.view.AutoFitSurfaceView;
import com.file.transfer.ui.view.ScannerOverlayView;

public final class FragmentTransferScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar, built from the include's root in bind.
   */
  @NonNull
  public final TransferLayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final ScannerOverlayView solvScan;

  @NonNull
  public final AutoFitSurfaceView svCamera;

  private FragmentTransferScanCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferLayoutTitleBarBinding includeTitleBar,
      @NonNull ScannerOverlayView solvScan, @NonNull AutoFitSurfaceView svCamera) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.solvScan = solvScan;
    this.svCamera = svCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; the addView below
    // attaches, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferScanCodeBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this labeled block with id still set to the missing
    // ID.
    missingId: {
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      TransferLayoutTitleBarBinding binding_includeTitleBar = TransferLayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.solv_scan;
      ScannerOverlayView solvScan = rootView.findViewById(id);
      if (solvScan == null) {
        break missingId;
      }

      // The camera view is looked up under the ID svCamera, used here exactly as declared.
      id = R.id.svCamera;
      AutoFitSurfaceView svCamera = rootView.findViewById(id);
      if (svCamera == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentTransferScanCodeBinding((ConstraintLayout) rootView,
          binding_includeTitleBar, solvScan, svCamera);
    }
    // The failing ID is turned into its resource name so the exception says which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
