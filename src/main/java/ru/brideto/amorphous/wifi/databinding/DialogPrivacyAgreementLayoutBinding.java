/*
 * Holds typed references to a dialog layout: its ConstraintLayout root plus eight child views
 * looked up by id. Callers either inflate the layout with one of the two inflate methods, which
 * pass the new root to bind, or hand an already inflated root straight to bind. bind checks the
 * children one at a time in a fixed order and throws on the first one that is absent, naming its
 * resource id. As a result, a constructed instance always holds every view non-null.
 */
package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

import ad.log.core.ByteStringDecoder;

public final class DialogPrivacyAgreementLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatTextView disagree;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout shapeConstraintLayout;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvContent;

  private DialogPrivacyAgreementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agree, @NonNull AppCompatTextView disagree,
      @NonNull ImageView imageView2, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout shapeConstraintLayout, @NonNull TextView text2,
      @NonNull TextView textView7, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.agree = agree;
    this.disagree = disagree;
    this.imageView2 = imageView2;
    this.ivClose = ivClose;
    this.shapeConstraintLayout = shapeConstraintLayout;
    this.text2 = text2;
    this.textView7 = textView7;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogPrivacyAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated detached and then added by hand. Passing parent to the inflater
   * still lets it build layout parameters for the root. When attachToParent is true, parent must
   * be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogPrivacyAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493101, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, not only its direct children.
   */
  @NonNull
  public static DialogPrivacyAgreementLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that was not
      // found. For example, if agree and disagree exist but imageView2 does not, id is left at
      // R.id.imageView2.
      id = R.id.agree;
      AppCompatTextView agree = rootView.findViewById(R.id.agree);
      if (agree == null) {
        break missingId;
      }

      id = R.id.disagree;
      AppCompatTextView disagree = rootView.findViewById(R.id.disagree);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.shape_constraint_layout;
      ConstraintLayout shapeConstraintLayout = rootView.findViewById(R.id.shape_constraint_layout);
      if (shapeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(R.id.textView7);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new DialogPrivacyAgreementLayoutBinding((ConstraintLayout) rootView, agree, disagree,
          imageView2, ivClose, shapeConstraintLayout, text2, textView7, tvContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that name.
    throw new NullPointerException(ByteStringDecoder.decode(new byte[] { }, new byte[] { })
        .concat(missingId));
  }
}
