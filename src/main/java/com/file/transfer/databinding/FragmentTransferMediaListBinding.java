/*
 * Binds the views of the fragment_transfer_media_list layout to final, non-null fields so callers
 * need no findViewById calls of their own. Both inflate overloads end in bind, which is also the
 * entry point for a root view created elsewhere. bind checks nine IDs one after another inside a
 * labeled block and constructs the binding only after the last check passes. No layout is included
 * here, so every field is a direct lookup on the root. If any view is absent, the ID that failed
 * is turned into its resource name for the exception.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTransferMediaListBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ShapeConstraintLayout sclSend;

  /**
   * The SmartRefreshLayout is looked up like any other view and is stored without further setup.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final ShapeTextView stvSendNum;

  @NonNull
  public final AppCompatTextView tvAllSelect;

  @NonNull
  public final AppCompatTextView tvMediaNum;

  @NonNull
  public final AppCompatTextView tvNoData;

  private FragmentTransferMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoad, @NonNull RecyclerView rvList,
      @NonNull ShapeConstraintLayout sclSend, @NonNull SmartRefreshLayout srl,
      @NonNull ShapeTextView stvSend, @NonNull ShapeTextView stvSendNum,
      @NonNull AppCompatTextView tvAllSelect, @NonNull AppCompatTextView tvMediaNum,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.pbLoad = pbLoad;
    this.rvList = rvList;
    this.sclSend = sclSend;
    this.srl = srl;
    this.stvSend = stvSend;
    this.stvSendNum = stvSendNum;
    this.tvAllSelect = tvAllSelect;
    this.tvMediaNum = tvMediaNum;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and any attach
    // happens through addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_transfer_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferMediaListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the first null one exits the block with id left at that
    // ID. For example, if both stv_send and tv_no_data were missing, the message would name
    // stv_send because it is checked first.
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

      id = R.id.scl_send;
      ShapeConstraintLayout sclSend = rootView.findViewById(id);
      if (sclSend == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.stv_send;
      ShapeTextView stvSend = rootView.findViewById(id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.stv_send_num;
      ShapeTextView stvSendNum = rootView.findViewById(id);
      if (stvSendNum == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      AppCompatTextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_media_num;
      AppCompatTextView tvMediaNum = rootView.findViewById(id);
      if (tvMediaNum == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTransferMediaListBinding((ConstraintLayout) rootView, pbLoad, rvList,
          sclSend, srl, stvSend, stvSendNum, tvAllSelect, tvMediaNum, tvNoData);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
