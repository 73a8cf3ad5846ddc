/*
 * Binds the title bar layout, a RelativeLayout root holding a back icon, left, right and center
 * texts, and a header view. inflate builds the tree from R.layout.common_base_title_bar and passes
 * it to bind. bind looks up each child by id in a fixed order and either returns a binding with
 * every field set or throws.
 */
package com.obvadex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obvadex.common.R;

import ad.log.core.StringDecoder;

public final class CommonBaseTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarLeft;

  @NonNull
  public final TextView titleBarRight;

  @NonNull
  public final RelativeLayout titleBarRoot;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final View translateHeader;

  private CommonBaseTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView titleBarBack, @NonNull TextView titleBarLeft,
      @NonNull TextView titleBarRight, @NonNull RelativeLayout titleBarRoot,
      @NonNull TextView titleBarTitle, @NonNull View translateHeader) {
    this.rootView = rootView;
    this.titleBarBack = titleBarBack;
    this.titleBarLeft = titleBarLeft;
    this.titleBarRight = titleBarRight;
    this.titleBarRoot = titleBarRoot;
    this.titleBarTitle = titleBarTitle;
    this.translateHeader = translateHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching happens below; attachToParent
    // true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.common_base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBaseTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id on the first child not
    // found; if title_bar_left is missing, id holds R.id.title_bar_left.
    missingId: {
      id = R.id.title_bar_back;
      ImageView titleBarBack = rootView.findViewById(id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.title_bar_left;
      TextView titleBarLeft = rootView.findViewById(id);
      if (titleBarLeft == null) {
        break missingId;
      }

      id = R.id.title_bar_right;
      TextView titleBarRight = rootView.findViewById(id);
      if (titleBarRight == null) {
        break missingId;
      }

      // 标题栏跟布局
      RelativeLayout titleBarRoot = (RelativeLayout) rootView;

      id = R.id.title_bar_title;
      TextView titleBarTitle = rootView.findViewById(id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.translate_header;
      View translateHeader = rootView.findViewById(id);
      if (translateHeader == null) {
        break missingId;
      }

      // The root is passed as both rootView and titleBarRoot, so getRoot() and titleBarRoot return
      // one object; the earlier cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new CommonBaseTitleBarBinding(titleBarRoot, titleBarBack, titleBarLeft,
          titleBarRight, titleBarRoot, titleBarTitle, translateHeader);
    }
    // Appends the missing child's full resource name to the decoded prefix, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
