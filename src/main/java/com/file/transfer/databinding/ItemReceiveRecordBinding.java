/*
 * Binds the receive-record list item, which holds a root plus three blocks: contacts (head image,
 * name, mobile text), image (one picture) and video (thumbnail, name, size). inflate builds the
 * tree from item_receive_record and hands it to bind. bind resolves all ten children in a fixed
 * order and fails as a whole if any one is absent, so a finished instance always has every field
 * set.
 */
package com.file.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.file.transfer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemReceiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already found.
   */
  private ItemReceiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContacts, @NonNull ConstraintLayout clImg,
      @NonNull ShapeConstraintLayout clVideo, @NonNull ShapeableImageView ivContactsHeadImg,
      @NonNull ShapeableImageView ivImgPic, @NonNull ShapeableImageView ivVideoThumb,
      @NonNull AppCompatTextView tvContactsMobile, @NonNull AppCompatTextView tvContactsName,
      @NonNull AppCompatTextView tvVideoName, @NonNull AppCompatTextView tvVideoSize) {
    this.rootView = rootView;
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
  public static ItemReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height cannot become parent layout
    // params, so the three-argument form fits views placed inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. addView below does the
    // attaching after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_receive_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiveRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip the constructor and jump to the shared error
    // path after it. Only a run that finds every view leaves through the return inside.
    missingId: {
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

      // The root is cast without a check, so a root that is not a ConstraintLayout ends in
      // ClassCastException rather than the missing-view message.
      return new ItemReceiveRecordBinding((ConstraintLayout) rootView, clContacts, clImg, clVideo,
          ivContactsHeadImg, ivImgPic, ivVideoThumb, tvContactsMobile, tvContactsName, tvVideoName,
          tvVideoSize);
    }
    // Example: if tv_video_name is absent, id still holds R.id.tv_video_name. getResourceName
    // turns it into a name of the form package:id/tv_video_name, and the exception message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
