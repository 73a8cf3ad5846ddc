/*
 * Wraps one inflated fragment_tab_3 view tree, whose root is a NestedScrollView, and holds
 * nineteen of its descendants. These include an MPAndroidChart LineChart, a Banner and its
 * RectangleIndicator, and several LinearLayout and TextView fields. inflate creates the tree and
 * calls bind. bind finds each id in a fixed order and constructs the instance only when every one
 * resolves; the first id that does not resolve is named in a NullPointerException. All references
 * are final and assigned once.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.pelrafen.spirit.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class FragmentTab3Binding implements ViewBinding {
  /**
   * Private and read through getRoot, which returns the NestedScrollView type instead of View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ImageView ivCircleFlow;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout loadingFlowDataLayout;

  @NonNull
  public final ImageView loadingIconImg;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final LinearLayout noSimCardLayout;

  @NonNull
  public final LinearLayout noUseFlowLayout;

  @NonNull
  public final ConstraintLayout shapeConstraintLayout2;

  @NonNull
  public final ShapeLinearLayout showAllAppUseFlowDataLayot;

  @NonNull
  public final TextView showTimeTv;

  @NonNull
  public final ShapeLinearLayout sllChart;

  @NonNull
  public final Banner tab1Banner;

  @NonNull
  public final ShapeTextView textView3;

  @NonNull
  public final TextView thisMonthTv;

  @NonNull
  public final TextView thisWeekTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView toDayTv;

  /**
   * Private, so callers go through bind, which guarantees that none of the nineteen arguments is
   * null.
   */
  private FragmentTab3Binding(@NonNull NestedScrollView rootView,
      @NonNull RectangleIndicator indicator, @NonNull ImageView ivCircleFlow,
      @NonNull LineChart lineChart, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout loadingFlowDataLayout, @NonNull ImageView loadingIconImg,
      @NonNull LinearLayout noPermissionLayout, @NonNull LinearLayout noSimCardLayout,
      @NonNull LinearLayout noUseFlowLayout, @NonNull ConstraintLayout shapeConstraintLayout2,
      @NonNull ShapeLinearLayout showAllAppUseFlowDataLayot, @NonNull TextView showTimeTv,
      @NonNull ShapeLinearLayout sllChart, @NonNull Banner tab1Banner,
      @NonNull ShapeTextView textView3, @NonNull TextView thisMonthTv, @NonNull TextView thisWeekTv,
      @NonNull TextView timeTv, @NonNull TextView toDayTv) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivCircleFlow = ivCircleFlow;
    this.lineChart = lineChart;
    this.linearLayout3 = linearLayout3;
    this.loadingFlowDataLayout = loadingFlowDataLayout;
    this.loadingIconImg = loadingIconImg;
    this.noPermissionLayout = noPermissionLayout;
    this.noSimCardLayout = noSimCardLayout;
    this.noUseFlowLayout = noUseFlowLayout;
    this.shapeConstraintLayout2 = shapeConstraintLayout2;
    this.showAllAppUseFlowDataLayot = showAllAppUseFlowDataLayot;
    this.showTimeTv = showTimeTv;
    this.sllChart = sllChart;
    this.tab1Banner = tab1Banner;
    this.textView3 = textView3;
    this.thisMonthTv = thisMonthTv;
    this.thisWeekTv = thisWeekTv;
    this.timeTv = timeTv;
    this.toDayTv = toDayTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root has no container layout parameters and stays unattached until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is always the layout's own root. When parent is
    // given, it only supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_tab_3, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab3Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each null check breaks out of this labeled block, bypassing the constructor call and leaving
    // id set to the view that could not be found.
    missingId: {
      id = R.id.indicator;
      // The assignment casts the found view to RectangleIndicator, so an id that exists on a view
      // of another class throws ClassCastException instead of reporting a missing view.
      RectangleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Field names differ from the ids they come from. Here R.id.iv_circle_flow fills
      // ivCircleFlow, and R.id.no_permission_layout, R.id.sll_chart and
      // R.id.showAllAppUseFlowDataLayot follow the same pattern, so a renamed id must change on
      // both sides.
      id = R.id.iv_circle_flow;
      ImageView ivCircleFlow = rootView.findViewById(id);
      if (ivCircleFlow == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The layout element with this id must be a LineChart or a subclass of it, or this cast
      // fails.
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loadingFlowDataLayout;
      LinearLayout loadingFlowDataLayout = rootView.findViewById(id);
      if (loadingFlowDataLayout == null) {
        break missingId;
      }

      id = R.id.loadingIconImg;
      ImageView loadingIconImg = rootView.findViewById(id);
      if (loadingIconImg == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      LinearLayout noPermissionLayout = rootView.findViewById(id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.noSimCardLayout;
      LinearLayout noSimCardLayout = rootView.findViewById(id);
      if (noSimCardLayout == null) {
        break missingId;
      }

      id = R.id.noUseFlowLayout;
      LinearLayout noUseFlowLayout = rootView.findViewById(id);
      if (noUseFlowLayout == null) {
        break missingId;
      }

      id = R.id.shapeConstraintLayout2;
      // Typed as ConstraintLayout here, so this lookup accepts a ConstraintLayout or any subclass
      // of it.
      ConstraintLayout shapeConstraintLayout2 = rootView.findViewById(id);
      if (shapeConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.showAllAppUseFlowDataLayot;
      ShapeLinearLayout showAllAppUseFlowDataLayot = rootView.findViewById(id);
      if (showAllAppUseFlowDataLayot == null) {
        break missingId;
      }

      id = R.id.showTimeTv;
      TextView showTimeTv = rootView.findViewById(id);
      if (showTimeTv == null) {
        break missingId;
      }

      id = R.id.sll_chart;
      ShapeLinearLayout sllChart = rootView.findViewById(id);
      if (sllChart == null) {
        break missingId;
      }

      id = R.id.tab1Banner;
      Banner tab1Banner = rootView.findViewById(id);
      if (tab1Banner == null) {
        break missingId;
      }

      id = R.id.textView3;
      ShapeTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.thisMonthTv;
      TextView thisMonthTv = rootView.findViewById(id);
      if (thisMonthTv == null) {
        break missingId;
      }

      id = R.id.thisWeekTv;
      TextView thisWeekTv = rootView.findViewById(id);
      if (thisWeekTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toDayTv;
      TextView toDayTv = rootView.findViewById(id);
      if (toDayTv == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView; the cast throws ClassCastException otherwise,
      // even after all nineteen children were found.
      return new FragmentTab3Binding((NestedScrollView) rootView, indicator, ivCircleFlow,
          lineChart, linearLayout3, loadingFlowDataLayout, loadingIconImg, noPermissionLayout,
          noSimCardLayout, noUseFlowLayout, shapeConstraintLayout2, showAllAppUseFlowDataLayot,
          showTimeTv, sllChart, tab1Banner, textView3, thisMonthTv, thisWeekTv, timeTv, toDayTv);
    }
    // The message carries the full resource name of the first failed lookup. For example, if both
    // indicator and toDayTv are absent, only indicator is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
