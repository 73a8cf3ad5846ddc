package ru.brideto.amorphous.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.brideto.amorphous.wifi.R;

/** View binding of activity_main (the ad test bench). */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final Button preloadInterAd;

  @NonNull
  public final Button showInterAd;

  @NonNull
  public final Button preloadFsc;

  @NonNull
  public final Button showFsc;

  @NonNull
  public final Button preloadFullIn;

  @NonNull
  public final Button showFullIn;

  @NonNull
  public final Button showNativead;

  @NonNull
  public final Button preloadSplash;

  @NonNull
  public final Button showSplash;

  @NonNull
  public final Button initPush;

  @NonNull
  public final Button showLs;

  @NonNull
  public final FrameLayout flSplashContainer;

  private ActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textContent,
      @NonNull FrameLayout flAd,
      @NonNull Button preloadInterAd,
      @NonNull Button showInterAd,
      @NonNull Button preloadFsc,
      @NonNull Button showFsc,
      @NonNull Button preloadFullIn,
      @NonNull Button showFullIn,
      @NonNull Button showNativead,
      @NonNull Button preloadSplash,
      @NonNull Button showSplash,
      @NonNull Button initPush,
      @NonNull Button showLs,
      @NonNull FrameLayout flSplashContainer) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.flAd = flAd;
    this.preloadInterAd = preloadInterAd;
    this.showInterAd = showInterAd;
    this.preloadFsc = preloadFsc;
    this.showFsc = showFsc;
    this.preloadFullIn = preloadFullIn;
    this.showFullIn = showFullIn;
    this.showNativead = showNativead;
    this.preloadSplash = preloadSplash;
    this.showSplash = showSplash;
    this.initPush = initPush;
    this.showLs = showLs;
    this.flSplashContainer = flSplashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    TextView textContent = ViewBindings.findChildViewById(rootView, R.id.text_content);
    if (textContent == null) {
      throw missing(rootView, R.id.text_content);
    }
    FrameLayout flAd = ViewBindings.findChildViewById(rootView, R.id.fl_ad);
    if (flAd == null) {
      throw missing(rootView, R.id.fl_ad);
    }
    Button preloadInterAd = ViewBindings.findChildViewById(rootView, R.id.preload_inter_ad);
    if (preloadInterAd == null) {
      throw missing(rootView, R.id.preload_inter_ad);
    }
    Button showInterAd = ViewBindings.findChildViewById(rootView, R.id.show_inter_ad);
    if (showInterAd == null) {
      throw missing(rootView, R.id.show_inter_ad);
    }
    Button preloadFsc = ViewBindings.findChildViewById(rootView, R.id.preload_fsc);
    if (preloadFsc == null) {
      throw missing(rootView, R.id.preload_fsc);
    }
    Button showFsc = ViewBindings.findChildViewById(rootView, R.id.show_fsc);
    if (showFsc == null) {
      throw missing(rootView, R.id.show_fsc);
    }
    Button preloadFullIn = ViewBindings.findChildViewById(rootView, R.id.preload_full_in);
    if (preloadFullIn == null) {
      throw missing(rootView, R.id.preload_full_in);
    }
    Button showFullIn = ViewBindings.findChildViewById(rootView, R.id.show_full_in);
    if (showFullIn == null) {
      throw missing(rootView, R.id.show_full_in);
    }
    Button showNativead = ViewBindings.findChildViewById(rootView, R.id.show_nativead);
    if (showNativead == null) {
      throw missing(rootView, R.id.show_nativead);
    }
    Button preloadSplash = ViewBindings.findChildViewById(rootView, R.id.preload_splash);
    if (preloadSplash == null) {
      throw missing(rootView, R.id.preload_splash);
    }
    Button showSplash = ViewBindings.findChildViewById(rootView, R.id.show_splash);
    if (showSplash == null) {
      throw missing(rootView, R.id.show_splash);
    }
    Button initPush = ViewBindings.findChildViewById(rootView, R.id.init_push);
    if (initPush == null) {
      throw missing(rootView, R.id.init_push);
    }
    Button showLs = ViewBindings.findChildViewById(rootView, R.id.show_ls);
    if (showLs == null) {
      throw missing(rootView, R.id.show_ls);
    }
    FrameLayout flSplashContainer = ViewBindings.findChildViewById(rootView, R.id.fl_splash_container);
    if (flSplashContainer == null) {
      throw missing(rootView, R.id.fl_splash_container);
    }
    return new ActivityMainBinding((FrameLayout) rootView, textContent, flAd, preloadInterAd, showInterAd, preloadFsc, showFsc, preloadFullIn, showFullIn, showNativead, preloadSplash, showSplash, initPush, showLs, flSplashContainer);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
