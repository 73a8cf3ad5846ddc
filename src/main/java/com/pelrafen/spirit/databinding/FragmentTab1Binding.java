/*
 * Wraps one inflated fragment_tab_1 view tree, whose root is a NestedScrollView, and keeps fifteen
 * of its descendant views in final public fields so callers reach them without their own lookups.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up every required id
 * in a fixed order and calls the private constructor only when all fifteen were found. A missing
 * view ends with a NullPointerException that names its id. Each reference is set once in the
 * constructor and never changes afterwards.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.pelrafen.spirit.R;

public final class FragmentTab1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of
   * ViewBinding.getRoot to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout constraintLayout13;

  @NonNull
  public final ShapeButton flowKnowledgeBt;

  @NonNull
  public final ShapeButton flowManagementBt;

  @NonNull
  public final ShapeButton flowSelectBt;

  @NonNull
  public final ShapeButton flowSettingBt;

  @NonNull
  public final ShapeButton flowThriftBt;

  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout noPermissionLayout;

  @NonNull
  public final TextView noSimCardLayout;

  @NonNull
  public final TextView promptTv;

  @NonNull
  public final ShapeLinearLayout tab1Layout1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCurrentFlow;

  @NonNull
  public final TextView updateTimeTv;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private FragmentTab1Binding(@NonNull NestedScrollView rootView,
      @NonNull ShapeConstraintLayout constraintLayout13, @NonNull ShapeButton flowKnowledgeBt,
      @NonNull ShapeButton flowManagementBt, @NonNull ShapeButton flowSelectBt,
      @NonNull ShapeButton flowSettingBt, @NonNull ShapeButton flowThriftBt,
      @NonNull LinearLayout llFlow, @NonNull LinearLayout noPermissionLayout,
      @NonNull TextView noSimCardLayout, @NonNull TextView promptTv,
      @NonNull ShapeLinearLayout tab1Layout1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView tvCurrentFlow, @NonNull TextView updateTimeTv) {
    this.rootView = rootView;
    this.constraintLayout13 = constraintLayout13;
    this.flowKnowledgeBt = flowKnowledgeBt;
    this.flowManagementBt = flowManagementBt;
    this.flowSelectBt = flowSelectBt;
    this.flowSettingBt = flowSettingBt;
    this.flowThriftBt = flowThriftBt;
    this.llFlow = llFlow;
    this.noPermissionLayout = noPermissionLayout;
    this.noSimCardLayout = noSimCardLayout;
    this.promptTv = promptTv;
    this.tab1Layout1 = tab1Layout1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.tvCurrentFlow = tvCurrentFlow;
    this.updateTimeTv = updateTimeTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached, so
   * the caller must add getRoot() to a view group itself.
   */
  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the inflater uses parent only to build the
    // root's layout parameters. Attaching in the inflater would make it return parent instead of
    // the layout's own root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_tab_1, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab1Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the return, so
    // control reaches the error path after the block with id still holding the id that failed.
    missingId: {
      id = R.id.constraintLayout13;
      // findViewById checks rootView itself and all of its descendants. Assigning the result to a
      // typed local casts it, so a view with this id but a different class throws
      // ClassCastException here rather than break.
      ShapeConstraintLayout constraintLayout13 = rootView.findViewById(id);
      if (constraintLayout13 == null) {
        break missingId;
      }

      id = R.id.flowKnowledgeBt;
      ShapeButton flowKnowledgeBt = rootView.findViewById(id);
      if (flowKnowledgeBt == null) {
        break missingId;
      }

      id = R.id.flowManagementBt;
      ShapeButton flowManagementBt = rootView.findViewById(id);
      if (flowManagementBt == null) {
        break missingId;
      }

      id = R.id.flowSelectBt;
      ShapeButton flowSelectBt = rootView.findViewById(id);
      if (flowSelectBt == null) {
        break missingId;
      }

      id = R.id.flowSettingBt;
      ShapeButton flowSettingBt = rootView.findViewById(id);
      if (flowSettingBt == null) {
        break missingId;
      }

      id = R.id.flowThriftBt;
      ShapeButton flowThriftBt = rootView.findViewById(id);
      if (flowThriftBt == null) {
        break missingId;
      }

      id = R.id.ll_flow;
      LinearLayout llFlow = rootView.findViewById(id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.noPermissionLayout;
      LinearLayout noPermissionLayout = rootView.findViewById(id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.noSimCardLayout;
      TextView noSimCardLayout = rootView.findViewById(id);
      if (noSimCardLayout == null) {
        break missingId;
      }

      id = R.id.prompt_tv;
      TextView promptTv = rootView.findViewById(id);
      if (promptTv == null) {
        break missingId;
      }

      id = R.id.tab1_layout1;
      ShapeLinearLayout tab1Layout1 = rootView.findViewById(id);
      if (tab1Layout1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_current_flow;
      TextView tvCurrentFlow = rootView.findViewById(id);
      if (tvCurrentFlow == null) {
        break missingId;
      }

      id = R.id.updateTimeTv;
      TextView updateTimeTv = rootView.findViewById(id);
      if (updateTimeTv == null) {
        break missingId;
      }

      // rootView itself must be a NestedScrollView, so binding any other root throws
      // ClassCastException even when all fifteen children exist.
      return new FragmentTab1Binding((NestedScrollView) rootView, constraintLayout13,
          flowKnowledgeBt, flowManagementBt, flowSelectBt, flowSettingBt, flowThriftBt, llFlow,
          noPermissionLayout, noSimCardLayout, promptTv, tab1Layout1, textView2, textView3,
          tvCurrentFlow, updateTimeTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name. If both prompt_tv and
    // updateTimeTv are missing, only the name ending in id/prompt_tv is reported, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
