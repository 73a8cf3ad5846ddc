/*
 * Binds R.layout.common_view_notify_bk, a LinearLayout root with an avatar and a logo image plus
 * name, description, goods and friend texts. inflate builds the tree and passes it to bind. bind
 * checks six children by id in turn and returns a binding only when all are present; otherwise it
 * throws with the name of the first missing id.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import ad.log.core.StringDecoder;

public final class CommonViewNotifyBkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView nfAvatar;

  @NonNull
  public final TextView nfDesc;

  @NonNull
  public final TextView nfFriendTv;

  @NonNull
  public final TextView nfGoods;

  @NonNull
  public final ImageView nfLogo;

  @NonNull
  public final TextView nfName;

  private CommonViewNotifyBkBinding(@NonNull LinearLayout rootView, @NonNull ImageView nfAvatar,
      @NonNull TextView nfDesc, @NonNull TextView nfFriendTv, @NonNull TextView nfGoods,
      @NonNull ImageView nfLogo, @NonNull TextView nfName) {
    this.rootView = rootView;
    this.nfAvatar = nfAvatar;
    this.nfDesc = nfDesc;
    this.nfFriendTv = nfFriendTv;
    this.nfGoods = nfGoods;
    this.nfLogo = nfLogo;
    this.nfName = nfName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNotifyBkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewNotifyBkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is added to it only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_view_notify_bk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewNotifyBkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Since id is reassigned before each lookup, a break from any of the six checks leaves id on
    // the view that failed; if nf_goods is missing, the first three lookups succeeded and id holds
    // R.id.nf_goods.
    missingId: {
      id = R.id.nf_avatar;
      ImageView nfAvatar = rootView.findViewById(id);
      if (nfAvatar == null) {
        break missingId;
      }

      id = R.id.nf_desc;
      TextView nfDesc = rootView.findViewById(id);
      if (nfDesc == null) {
        break missingId;
      }

      id = R.id.nf_friend_tv;
      TextView nfFriendTv = rootView.findViewById(id);
      if (nfFriendTv == null) {
        break missingId;
      }

      id = R.id.nf_goods;
      TextView nfGoods = rootView.findViewById(id);
      if (nfGoods == null) {
        break missingId;
      }

      id = R.id.nf_logo;
      ImageView nfLogo = rootView.findViewById(id);
      if (nfLogo == null) {
        break missingId;
      }

      id = R.id.nf_name;
      TextView nfName = rootView.findViewById(id);
      if (nfName == null) {
        break missingId;
      }

      // The children go to the constructor in lookup order; the root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new CommonViewNotifyBkBinding((LinearLayout) rootView, nfAvatar, nfDesc, nfFriendTv,
          nfGoods, nfLogo, nfName);
    }
    // Builds the exception message from the decoded prefix and the missing view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
