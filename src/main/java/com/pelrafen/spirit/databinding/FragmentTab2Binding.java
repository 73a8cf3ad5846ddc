/*
 * Wraps one inflated fragment_tab_2 view tree, whose root is a ShapeConstraintLayout, and holds
 * ten of its descendant views, including two ShapeEditText fields and a Spinner. inflate builds
 * the tree and passes it to bind. bind resolves the ids in a fixed order and builds the instance
 * only when all ten are present; otherwise it throws a NullPointerException that names the first
 * missing id. The fields are final and assigned once.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.pelrafen.spirit.R;

public final class FragmentTab2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as ShapeConstraintLayout instead of a plain
   * View.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeEditText fatherEdt;

  @NonNull
  public final ShapeEditText motherEdt;

  @NonNull
  public final ShapeTextView selectTv;

  @NonNull
  public final Spinner sexSpinner;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout2;

  @NonNull
  public final ShapeTextView textView1;

  @NonNull
  public final ShapeTextView textView2;

  @NonNull
  public final ShapeTextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind and has no null references.
   */
  private FragmentTab2Binding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeEditText fatherEdt, @NonNull ShapeEditText motherEdt,
      @NonNull ShapeTextView selectTv, @NonNull Spinner sexSpinner,
      @NonNull ShapeConstraintLayout shapeConstraintLayout2, @NonNull ShapeTextView textView1,
      @NonNull ShapeTextView textView2, @NonNull ShapeTextView textView3,
      @NonNull TextView textView5, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.fatherEdt = fatherEdt;
    this.motherEdt = motherEdt;
    this.selectTv = selectTv;
    this.sexSpinner = sexSpinner;
    this.shapeConstraintLayout2 = shapeConstraintLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachment forced off, so the returned
    // view is the layout root that bind expects and not the parent. Attaching happens separately
    // just below.
    View root = inflater.inflate(R.layout.fragment_tab_2, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTab2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A null result from any lookup leaves this labeled block early, and the throw after it then
    // uses the id kept by the last assignment.
    missingId: {
      // fatherEdt is checked first, so it is the id reported whenever it is missing, even if other
      // views are missing as well.
      id = R.id.fatherEdt;
      ShapeEditText fatherEdt = rootView.findViewById(id);
      if (fatherEdt == null) {
        break missingId;
      }

      id = R.id.motherEdt;
      ShapeEditText motherEdt = rootView.findViewById(id);
      if (motherEdt == null) {
        break missingId;
      }

      id = R.id.selectTv;
      ShapeTextView selectTv = rootView.findViewById(id);
      if (selectTv == null) {
        break missingId;
      }

      id = R.id.sexSpinner;
      // The result is cast to Spinner when it is assigned, so a view with this id that is not a
      // Spinner throws ClassCastException instead of reaching the missing-view path.
      Spinner sexSpinner = rootView.findViewById(id);
      if (sexSpinner == null) {
        break missingId;
      }

      // This lookup searches below rootView and also matches rootView itself if the root carries
      // this id.
      id = R.id.shapeConstraintLayout2;
      ShapeConstraintLayout shapeConstraintLayout2 = rootView.findViewById(id);
      if (shapeConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      ShapeTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      ShapeTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      ShapeTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ShapeConstraintLayout; otherwise it throws
      // ClassCastException after all ten lookups have succeeded.
      return new FragmentTab2Binding((ShapeConstraintLayout) rootView, fatherEdt, motherEdt,
          selectTv, sexSpinner, shapeConstraintLayout2, textView1, textView2, textView3, textView5,
          titleTv);
    }
    // getResourceName expands the numeric id into its full resource name for the message. For
    // example, a missing titleTv is reported with a name ending in id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
