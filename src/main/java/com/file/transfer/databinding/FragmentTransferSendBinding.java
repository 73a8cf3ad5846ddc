/*
 * Wraps the send-screen layout, holding typed references to its ConstraintLayout root, an included
 * title bar, a TabLayout and a ViewPager. inflate builds the view tree from fragment_transfer_send
 * and passes it to bind. bind looks up each required child once and stores it in the final fields,
 * so callers then use those fields instead of calling findViewById again.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.file.transfer.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTransferSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TransferLayoutTitleBarBinding includeTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTransferSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferLayoutTitleBarBinding includeTitleBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.includeTitleBar = includeTitleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching happens
    // separately below, so when attachToParent is true the parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_transfer_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the variable still holds the first
      // view that was not found.
      id = R.id.include_title_bar;
      View includeTitleBar = rootView.findViewById(id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The included view is handed to the title bar's own bind, which checks that bar's children.
      // A missing title-bar child therefore fails here, before tabLayout is looked up.
      TransferLayoutTitleBarBinding binding_includeTitleBar = TransferLayoutTitleBarBinding.bind(includeTitleBar);

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTransferSendBinding((ConstraintLayout) rootView, binding_includeTitleBar,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
