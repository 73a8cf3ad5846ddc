/*
 * Binds a LinearLayout-rooted layout that holds a SurfaceView and two SearchViews, each found
 * under its own id. inflate creates the tree and hands it to bind, while bind alone serves a tree
 * inflated elsewhere. Both give either a fully filled binding or an exception.
 */
package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrafen.spirit.R;

public final class SearchSurfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final SearchView searchView;

  /**
   * A second SearchView, separate from searchView and found under its own id. Both fields are
   * required.
   */
  @NonNull
  public final SearchView secondSearchView;

  private SearchSurfaceBinding(@NonNull LinearLayout rootView,
      @NonNull SurfaceView surfaceView, @NonNull SearchView searchView,
      @NonNull SearchView secondSearchView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.searchView = searchView;
    this.secondSearchView = secondSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSurfaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSurfaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than parent, and bind needs
    // that root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.kuaiwangspiritzznocbfggietknidthfjxkvcr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSurfaceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Order matters for the error. If both SearchViews are absent, only R.id.ogleihydcbmkiujr is
    // reported, because the block breaks on the first null.
    missingId: {
      id = R.id.acrvcmgxkwspuufo;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.ogleihydcbmkiujr;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.rbrsuubbjnifttal;
      SearchView secondSearchView = rootView.findViewById(id);
      if (secondSearchView == null) {
        break missingId;
      }

      return new SearchSurfaceBinding((LinearLayout) rootView,
          surfaceView, searchView, secondSearchView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
