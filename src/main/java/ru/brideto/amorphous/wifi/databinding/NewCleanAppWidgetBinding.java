/*
 * Gives typed access to a layout with a FrameLayout root and two ImageView children,
 * ivNotificationBg and vRemove. Both inflate methods produce a root and pass it to bind. bind
 * looks up the two children in order and throws, naming the first missing id, rather than
 * returning a partly filled binding.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.current.organ.R;

import ad.log.core.ByteStringDecoder;

public final class NewCleanAppWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivNotificationBg;

  @NonNull
  public final ImageView vRemove;

  /**
   * Private, so the only way to get an instance is through bind, after both lookups have
   * succeeded.
   */
  private NewCleanAppWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivNotificationBg, @NonNull ImageView vRemove) {
    this.rootView = rootView;
    this.ivNotificationBg = ivNotificationBg;
    this.vRemove = vRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCleanAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only on request, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static NewCleanAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131498107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCleanAppWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id follows the lookup in progress, so a break leaves it on the missing view. If
      // ivNotificationBg is found but vRemove is not, the message names R.id.v_remove.
      id = R.id.iv_notification_bg;
      ImageView ivNotificationBg = rootView.findViewById(R.id.iv_notification_bg);
      if (ivNotificationBg == null) {
        break missingId;
      }

      id = R.id.v_remove;
      ImageView vRemove = rootView.findViewById(R.id.v_remove);
      if (vRemove == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new NewCleanAppWidgetBinding((FrameLayout) rootView, ivNotificationBg, vRemove);
    }
    // Turns the id into its full resource name and appends it to a decoded prefix for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ByteStringDecoder.decode(
        new byte[] { }, new byte[] { })
        .concat(missingId));
  }
}
