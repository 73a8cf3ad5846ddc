/*
 * Binds R.layout.common_view_notify, a LinearLayout root with a logo image and title, time and
 * content texts. inflate builds the tree and passes it to bind. bind resolves the four children by
 * id and throws if any is absent, so a returned binding always has every field set.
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

public final class CommonViewNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nfContent;

  @NonNull
  public final ImageView nfLogo;

  @NonNull
  public final TextView nfTime;

  @NonNull
  public final TextView nfTitle;

  private CommonViewNotifyBinding(@NonNull LinearLayout rootView, @NonNull TextView nfContent,
      @NonNull ImageView nfLogo, @NonNull TextView nfTime, @NonNull TextView nfTitle) {
    this.rootView = rootView;
    this.nfContent = nfContent;
    this.nfLogo = nfLogo;
    this.nfTime = nfTime;
    this.nfTitle = nfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_view_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in the order nf_content, nf_logo, nf_time, nf_title, and the first null
    // ends the search, so only that first missing id is reported.
    missingId: {
      id = R.id.nf_content;
      TextView nfContent = rootView.findViewById(id);
      if (nfContent == null) {
        break missingId;
      }

      id = R.id.nf_logo;
      ImageView nfLogo = rootView.findViewById(id);
      if (nfLogo == null) {
        break missingId;
      }

      id = R.id.nf_time;
      TextView nfTime = rootView.findViewById(id);
      if (nfTime == null) {
        break missingId;
      }

      id = R.id.nf_title;
      TextView nfTitle = rootView.findViewById(id);
      if (nfTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new CommonViewNotifyBinding((LinearLayout) rootView, nfContent, nfLogo, nfTime,
          nfTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
