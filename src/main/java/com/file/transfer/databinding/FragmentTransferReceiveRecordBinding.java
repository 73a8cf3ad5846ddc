/*
 * Binds the four views of the fragment_transfer_receive_record layout: a progress bar, a list, a
 * refresh layout and an empty-state text. Inflating delegates to bind, which finds each ID in
 * order and builds the binding only if all four are present. Otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTransferReceiveRecordBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentTransferReceiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srl,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.rvList = rvList;
    this.srl = srl;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferReceiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params, and attaching is left to
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_receive_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferReceiveRecordBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if pb_load and srl were both absent, the break at pb_load
    // reports pb_load and srl is never checked.
    missingId: {
      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentTransferReceiveRecordBinding((ConstraintLayout) rootView, pbLoad, rvList,
          srl, tvNoData);
    }
    // Runs only after a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
