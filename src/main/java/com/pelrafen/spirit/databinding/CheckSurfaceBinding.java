/*
 * Wraps one inflated layout whose root is a LinearLayout and gives four child views found in it by
 * id as typed fields, so callers skip repeated lookups. A new tree can be made through inflate,
 * which ends in bind, or bind can be called on a tree inflated elsewhere. Either way the result
 * has every field set, or an exception is thrown.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrafen.spirit.R;

public final class CheckSurfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SurfaceView surfaceView;

  private CheckSurfaceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull CheckBox checkBox,
      @NonNull SearchView searchView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.layout = layout;
    this.checkBox = checkBox;
    this.searchView = searchView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckSurfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still gives the root layout params for that
    // parent. Attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.kuaiwangspiritzzxtszuxftgxcrijxldixzmzb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckSurfaceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Lookups run in field order and the first null breaks out of the block, so only one id is
    // ever reported. For example, if the layout and check box are found but the SearchView is not,
    // the exception names R.id.pwtdlrhpzhfvhpow.
    missingId: {
      id = R.id.nlwhdgewxmynjxwh;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ocuytcghdxuxzjda;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.pwtdlrhpzhfvhpow;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.xcmjndpvpvfzhdma;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found. A root that is not a
      // LinearLayout then throws ClassCastException instead of the missing-view error.
      return new CheckSurfaceBinding((LinearLayout) rootView, layout, checkBox,
          searchView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
