/*
 * Loads and shows one ad whose kind is chosen by an integer type. Type 2 builds a banner through
 * MAdHolder with a custom render factory. Type 6 with a matching id goes to the V3 interstitial
 * cache, type 4 goes to the reward video cache, and every other case falls back to
 * InterstitialFullAdCache. Builder gathers the activity, id, container, callback and type, build()
 * hands them to the constructor, and loadConfiguredAd or loadAd then starts the request. Results
 * reach the caller only through AdCallback, and the callback may be null, so each call site checks
 * it first.
 */
package ad.log.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import io.current.organism.listener.SimpleAdListener;
import io.current.organism.model.MAdHolder;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.model.result.CSJNativeAd;
import io.current.organism.model.result.INativeAdRender;
import io.current.organism.model.result.INativeAdRenderFactory;
import io.current.organism.preload.interstitialfull.InterstitialFullAdCache;
import io.current.organism.preload.interstitialfull.InterstitialFullAdCacheV3;
import io.current.organism.preload.interstitialfull.SimpleInterstitialFullListener;
import io.current.organism.preload.rewardvideo.RewardVideoAdCache;
import io.current.organism.preload.rewardvideo.SimpleRewardVideoListener;
import io.current.organism.style.CustomStyleViewResultPage;

/**
 * 按广告类型加载并展示广告
 */
public class AdPresenter {

    public static final String lookupText =
            StringDecoder.decode(
                    new byte[]{

                    },
                    new byte[]{

                    });

    public final Activity activity;
    public final ViewGroup bannerContainer;
    /**
     * Set from the Builder and read by loadConfiguredAd; inside loadAd a parameter of the same
     * name shadows it, so loadAd uses whatever id it is passed.
     */
    public String adId;
    /**
     * May be null; every use in this class is guarded, so a presenter without a callback still
     * loads and shows ads silently.
     */
    public final AdCallback callback;
    /**
     * Selects the branch in loadAd: 2 for banner, 4 for reward video, 6 for interstitial. If
     * setAdType is never called on the Builder, the int defaults to 0 and the request takes the
     * final interstitial branch.
     */
    public final int adType;


    /**
     * Works on the id argument, not the field, and returns as soon as the request is handed off;
     * the outcome arrives later through listener callbacks.
     */
    public final void loadAd(String adId) {
        // TextUtils.isEmpty is true for both null and "", so a missing id is rejected here before
        // any SDK call. A null or finishing activity is rejected too, because every branch below
        // needs a live activity to show anything.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(adId)) {
            StringDecoder.decode(
                    new byte[]{

                    },
                    new byte[]{

                    });

            if (callback == null) {
                return;
            }
            // A rejected request is reported as onClose, the same signal as a normal close, so the
            // caller cannot tell the two apart.
            callback.onClose();
            return;
        }
        // Created fresh on each call and used only by the banner branch; the listener below
        // captures this instance to show it.
        MAdHolder holder = new MAdHolder();

        AdHolderParams params = new AdHolderParams();

        // Banner request: width 322 and a height of WRAP_CONTENT, so the banner grows to fit its
        // content. The ad is placed into bannerContainer, which may be null if the Builder never
        // set it.
        if (adType == 2) {
            params.setWidth(322);
            params.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setAdType(2);
            params.setAdStyleType(1);
            params.setBannerContainer(bannerContainer);
            //通过INativeAdRenderFactory来获取
            params.setCusStyleRenderFactory(new INativeAdRenderFactory() {
                @Override
                public INativeAdRender getNativeAdRender(Context context, ViewGroup parentView, CSJNativeAd unifiedNativeAd) {
                    // Builds the view against the presenter's activity rather than the context
                    // argument, and ignores the native ad argument.
                    return new CustomStyleViewResultPage(activity, parentView);
                }
            });
            // The sequence runs load, then onAdLoaded, which shows the ad, then onAdShowed, which
            // reports onSuccess, and finally onAdClosed, which reports onClose.
            holder.load(activity, adId, params, new SimpleAdListener() {
                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                    if (callback == null) {
                        return;
                    }
                    callback.onSuccess();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });

                    // Showing waits for the load event, so show is never called on a holder that
                    // has not finished loading.
                    holder.show(activity);

                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (callback == null) {
                        return;
                    }
                    callback.onClose();
                }
            });

        } else if (adType == 6 && adId.equals(StringDecoder.decode(
                new byte[]{

                },
                new byte[]{

                }))) {
            // This branch runs only when adType is 6 and adId equals the decoded string. A type 6
            // request with any other id falls through to the final else branch and uses
            // InterstitialFullAdCache instead.
            params.setAdType(6);
            // The shared V3 cache shows the interstitial for this activity. Of its listener
            // methods, only onAdClose forwards anything to the caller.
            InterstitialFullAdCacheV3.INSTANCE.showInterstitialFullAd(activity, new SimpleInterstitialFullListener() {
                @Override
                public void onAdLoad() {
                    super.onAdLoad();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                }

                @Override
                public void onAdShow() {
                    super.onAdShow();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                }

                @Override
                public void onAdClose() {
                    super.onAdClose();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    if (callback == null) {
                        return;
                    }
                    callback.onClose();
                }

            });
        } else if (adType == 4) {
            // Reward video branch; the ad comes from the shared RewardVideoAdCache rather than
            // from a fresh holder.
            params.setAdType(4);
            StringDecoder.decode(
                    new byte[]{

                    },
                    new byte[]{

                    });
            StringDecoder.decode(
                    new byte[]{

                    },
                    new byte[]{

                    });
            // The caller is notified only in onAdClose. onAdLoad, onAdShow and onAdError run the
            // superclass method and the decode calls, and nothing else.
            RewardVideoAdCache.INSTANCE.showRewardVideo(activity, new SimpleRewardVideoListener() {
                @Override
                public void onAdLoad() {
                    super.onAdLoad();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                }

                @Override
                public void onAdShow() {
                    super.onAdShow();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                }

                @Override
                public void onAdClose() {
                    super.onAdClose();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    if (callback == null) {
                        return;
                    }
                    callback.onClose();
                }

                // The error code and message go only to the superclass; no AdCallback method is
                // invoked here.
                @Override
                public void onAdError(int i, @Nullable String s) {
                    super.onAdError(i, s);
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                }
            });
        } else {
            // Catch-all branch: any type other than 2 or 4, including 0 and a type 6 request whose
            // id did not match, ends up here.
            params.setAdType(6);
            // Same listener shape as the V3 branch, but it draws from the older
            // InterstitialFullAdCache singleton.
            InterstitialFullAdCache.INSTANCE.showInterstitialFullAd(activity, new SimpleInterstitialFullListener() {
                @Override
                public void onAdLoad() {
                    super.onAdLoad();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                }

                @Override
                public void onAdShow() {
                    super.onAdShow();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                }

                @Override
                public void onAdClose() {
                    super.onAdClose();
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    StringDecoder.decode(
                            new byte[]{

                            },
                            new byte[]{

                            });
                    // Guard against a null callback, as in the other close handlers.
                    if (callback == null) {
                        return;
                    }
                    callback.onClose();
                }

            });

        }

    }

    /**
     * Copies the Builder fields one by one with no checks, so a null activity or id is caught only
     * later by the guard in loadAd.
     */
    public AdPresenter(Builder builder) {
        this.activity = builder.activity;
        this.adId = builder.adId;
        this.bannerContainer = builder.bannerContainer;
        this.callback = builder.callback;
        this.adType = builder.adType;
    }

    /**
     * Loads with the id given to the Builder by passing the adId field to loadAd.
     */
    public void loadConfiguredAd() {
        String tag = StringDecoder.decode(
                new byte[]{

                },
                new byte[]{

                }) + adId;
        loadAd(adId);
    }

    /**
     * The activity and id are required through the constructor. Container, callback and type are
     * optional setters that return this, so calls can be chained before build().
     */
    public static class Builder {
        public final Activity activity;
        public final String adId;
        /**
         * Only the banner branch reads this; the other types ignore it.
         */
        public ViewGroup bannerContainer;
        public AdCallback callback;
        public int adType;


        public Builder(Activity activity, String adId) {
            this.activity = activity;
            this.adId = adId;
        }

        public Builder setBannerContainer(ViewGroup bannerContainer) {
            this.bannerContainer = bannerContainer;
            return this;
        }

        public Builder setCallback(AdCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Each call returns a new presenter that shares the same activity, container and callback
         * references; later setter calls do not affect presenters that were already built.
         */
        public AdPresenter build() {
            return new AdPresenter(this);
        }

        /**
         * Accepts any int; values other than 2, 4 and 6 are not rejected and lead to the final
         * interstitial branch in loadAd.
         */
        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }
    }
}
