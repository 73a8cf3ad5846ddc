/*
 * Binds a layout whose ConstraintLayout root holds five required children found by id: a
 * FrameLayout, a Guideline, a plain View, a ProgressBar and a TextView. Both inflate methods
 * produce the view tree and pass its root to bind. bind looks up each child in a fixed order and
 * returns a binding only when all five exist. Otherwise it throws a NullPointerException naming
 * the resource of the first missing child, so the public fields are never null.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import io.current.organ.R;

import ad.log.core.ByteStringDecoder;

public final class ViewLaunchAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Guideline is a ConstraintLayout positioning helper, but it is still a View, so bind requires
   * it to be present like the others.
   */
  @NonNull
  public final Guideline guide;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id. Callers have only
   * View methods here unless they cast.
   */
  @NonNull
  public final View ivDefaultPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTips;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ViewLaunchAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Guideline guide, @NonNull View ivDefaultPic,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.guide = guide;
    this.ivDefaultPic = ivDefaultPic;
    this.progressBar = progressBar;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for layout parameters, and is added to
   * parent only when attachToParent is true. A true value with a null parent throws
   * NullPointerException from addView.
   */
  @NonNull
  public static ViewLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131498231, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLaunchAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it on the failing view. For
      // example, if adContainer, guide and ivDefaultPic are found but progressBar is not, id holds
      // R.id.progressBar.
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = rootView.findViewById(R.id.guide);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      View ivDefaultPic = rootView.findViewById(R.id.iv_default_pic);
      if (ivDefaultPic == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewLaunchAdBinding((ConstraintLayout) rootView, adContainer, guide, ivDefaultPic,
          progressBar, tvTips);
    }
    // getResourceName gives the full resource name for the message and throws
    // Resources.NotFoundException itself if id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(new byte[] { }, new byte[] { })
        .concat(missingId));
  }
}
