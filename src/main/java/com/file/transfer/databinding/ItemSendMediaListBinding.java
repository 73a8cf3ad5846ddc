/*
 * Binds the send-side media list item. It has the same contacts, image and video blocks as the
 * receive record, plus one AppCompatCheckBox in each block. inflate builds the tree from
 * item_send_media_list and passes it to bind. bind finds all thirteen children, checkboxes first,
 * and either returns a fully populated instance or throws naming the first missing id.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemSendMediaListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbContactsSelectPhone;

  @NonNull
  public final AppCompatCheckBox cbImgSelectPic;

  @NonNull
  public final AppCompatCheckBox cbVideoSelectVideo;

  @NonNull
  public final ConstraintLayout clContacts;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ShapeConstraintLayout clVideo;

  @NonNull
  public final ShapeableImageView ivContactsHeadImg;

  @NonNull
  public final ShapeableImageView ivImgPic;

  @NonNull
  public final ShapeableImageView ivVideoThumb;

  @NonNull
  public final AppCompatTextView tvContactsMobile;

  @NonNull
  public final AppCompatTextView tvContactsName;

  @NonNull
  public final AppCompatTextView tvVideoName;

  @NonNull
  public final AppCompatTextView tvVideoSize;

  /**
   * The constructor is private and receives views that bind has already checked for null, so every
   * public field is non-null.
   */
  private ItemSendMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbContactsSelectPhone, @NonNull AppCompatCheckBox cbImgSelectPic,
      @NonNull AppCompatCheckBox cbVideoSelectVideo, @NonNull ConstraintLayout clContacts,
      @NonNull ConstraintLayout clImg, @NonNull ShapeConstraintLayout clVideo,
      @NonNull ShapeableImageView ivContactsHeadImg, @NonNull ShapeableImageView ivImgPic,
      @NonNull ShapeableImageView ivVideoThumb, @NonNull AppCompatTextView tvContactsMobile,
      @NonNull AppCompatTextView tvContactsName, @NonNull AppCompatTextView tvVideoName,
      @NonNull AppCompatTextView tvVideoSize) {
    this.rootView = rootView;
    this.cbContactsSelectPhone = cbContactsSelectPhone;
    this.cbImgSelectPic = cbImgSelectPic;
    this.cbVideoSelectVideo = cbVideoSelectVideo;
    this.clContacts = clContacts;
    this.clImg = clImg;
    this.clVideo = clVideo;
    this.ivContactsHeadImg = ivContactsHeadImg;
    this.ivImgPic = ivImgPic;
    this.ivVideoThumb = ivVideoThumb;
    this.tvContactsMobile = tvContactsMobile;
    this.tvContactsName = tvContactsName;
    this.tvVideoName = tvVideoName;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is left to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_send_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendMediaListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with checkboxes first. A layout lacking both cb_img_select_pic
    // and tv_video_size therefore reports cb_img_select_pic, because the first break ends the
    // search.
    missingId: {
      id = R.id.cb_contacts_select_phone;
      AppCompatCheckBox cbContactsSelectPhone = rootView.findViewById(id);
      if (cbContactsSelectPhone == null) {
        break missingId;
      }

      id = R.id.cb_img_select_pic;
      AppCompatCheckBox cbImgSelectPic = rootView.findViewById(id);
      if (cbImgSelectPic == null) {
        break missingId;
      }

      id = R.id.cb_video_select_video;
      AppCompatCheckBox cbVideoSelectVideo = rootView.findViewById(id);
      if (cbVideoSelectVideo == null) {
        break missingId;
      }

      id = R.id.cl_contacts;
      ConstraintLayout clContacts = rootView.findViewById(id);
      if (clContacts == null) {
        break missingId;
      }

      id = R.id.cl_img;
      ConstraintLayout clImg = rootView.findViewById(id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.cl_video;
      // findViewById returns a generic type, so a view with id cl_video that is not a
      // ShapeConstraintLayout throws ClassCastException here instead of counting as missing.
      ShapeConstraintLayout clVideo = rootView.findViewById(id);
      if (clVideo == null) {
        break missingId;
      }

      id = R.id.iv_contacts_head_img;
      ShapeableImageView ivContactsHeadImg = rootView.findViewById(id);
      if (ivContactsHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_img_pic;
      ShapeableImageView ivImgPic = rootView.findViewById(id);
      if (ivImgPic == null) {
        break missingId;
      }

      id = R.id.iv_video_thumb;
      ShapeableImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_contacts_mobile;
      AppCompatTextView tvContactsMobile = rootView.findViewById(id);
      if (tvContactsMobile == null) {
        break missingId;
      }

      id = R.id.tv_contacts_name;
      AppCompatTextView tvContactsName = rootView.findViewById(id);
      if (tvContactsName == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      AppCompatTextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      AppCompatTextView tvVideoSize = rootView.findViewById(id);
      if (tvVideoSize == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so the layout's top element must be that
      // type or a subclass of it.
      return new ItemSendMediaListBinding((ConstraintLayout) rootView, cbContactsSelectPhone,
          cbImgSelectPic, cbVideoSelectVideo, clContacts, clImg, clVideo, ivContactsHeadImg,
          ivImgPic, ivVideoThumb, tvContactsMobile, tvContactsName, tvVideoName, tvVideoSize);
    }
    // Example: if only iv_video_thumb is absent, id holds R.id.iv_video_thumb. The message becomes
    // "Missing required view with ID: " followed by a name of the form package:id/iv_video_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
