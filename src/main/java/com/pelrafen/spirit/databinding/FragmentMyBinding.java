package com.pelrafen.spirit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrafen.spirit.R;

/** Binding for fragment_my: the user id line and the about, feedback, agreement and policy entries. */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView tvUserid;

  @NonNull
  public final TextView userAgreement;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs, @NonNull TextView feedback, @NonNull TextView privacyPolicy, @NonNull TextView tvUserid, @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.feedback = feedback;
    this.privacyPolicy = privacyPolicy;
    this.tvUserid = tvUserid;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = rootView.findViewById(id);
      if (tvUserid == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      return new FragmentMyBinding((LinearLayout) rootView, aboutUs, feedback, privacyPolicy, tvUserid, userAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
