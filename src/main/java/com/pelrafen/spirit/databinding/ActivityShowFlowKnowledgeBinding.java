package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.pelrafen.spirit.R;

/** Binding for activity_show_flow_knowledge: the title bar, the four topic tabs and the three paragraphs of the chosen topic. */
public final class ActivityShowFlowKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final ShapeTextView showTextTv1;

  @NonNull
  public final ShapeTextView showTextTv2;

  @NonNull
  public final ShapeTextView showTextTv3;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView type1Tv;

  @NonNull
  public final TextView type2Tv;

  @NonNull
  public final TextView type3Tv;

  @NonNull
  public final TextView type4Tv;

  private ActivityShowFlowKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull TextView back, @NonNull ShapeTextView showTextTv1, @NonNull ShapeTextView showTextTv2, @NonNull ShapeTextView showTextTv3, @NonNull TextView titleTv, @NonNull TextView type1Tv, @NonNull TextView type2Tv, @NonNull TextView type3Tv, @NonNull TextView type4Tv) {
    this.rootView = rootView;
    this.back = back;
    this.showTextTv1 = showTextTv1;
    this.showTextTv2 = showTextTv2;
    this.showTextTv3 = showTextTv3;
    this.titleTv = titleTv;
    this.type1Tv = type1Tv;
    this.type2Tv = type2Tv;
    this.type3Tv = type3Tv;
    this.type4Tv = type4Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowFlowKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowFlowKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_flow_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowFlowKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.showTextTv1;
      ShapeTextView showTextTv1 = rootView.findViewById(id);
      if (showTextTv1 == null) {
        break missingId;
      }

      id = R.id.showTextTv2;
      ShapeTextView showTextTv2 = rootView.findViewById(id);
      if (showTextTv2 == null) {
        break missingId;
      }

      id = R.id.showTextTv3;
      ShapeTextView showTextTv3 = rootView.findViewById(id);
      if (showTextTv3 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type1Tv;
      TextView type1Tv = rootView.findViewById(id);
      if (type1Tv == null) {
        break missingId;
      }

      id = R.id.type2Tv;
      TextView type2Tv = rootView.findViewById(id);
      if (type2Tv == null) {
        break missingId;
      }

      id = R.id.type3Tv;
      TextView type3Tv = rootView.findViewById(id);
      if (type3Tv == null) {
        break missingId;
      }

      id = R.id.type4Tv;
      TextView type4Tv = rootView.findViewById(id);
      if (type4Tv == null) {
        break missingId;
      }

      return new ActivityShowFlowKnowledgeBinding((LinearLayout) rootView, back, showTextTv1, showTextTv2, showTextTv3, titleTv, type1Tv, type2Tv, type3Tv, type4Tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
