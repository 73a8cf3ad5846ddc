/*
 * Loads and shows one interstitial ad through the WindMill SDK and reports each stage to the
 * caller's IAdListener and to the tracking utilities. loadAfterInit builds a fresh
 * WMInterstitialAd, attaches two listeners, starts the load and records a request event. Load
 * callbacks store a PreAdInfo from the SDK's valid caches and tell the caller the ad is loaded or
 * has failed. showAfterLoad or showAd plays the ad only when the SDK reports it ready. The
 * play-start callback raises the show counters and fills mAdInfo, so getPreAdInfo and getAdInfo
 * return null until a load succeeds and a show starts.
 */
package io.current.organism.tobid;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.listener.OnAdClickEvent;
import io.current.organism.model.AdInfo;
import io.current.organism.model.BaseAdLoader;
import io.current.organism.model.PreAdInfo;
import io.current.organism.model.result.AdHolderParams;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * The inherited mIAdListener field is shared by every callback below. Load results go to the
 * listener passed into the current load call, while show, click, close and play events go to
 * mIAdListener.
 */
public class ToBidInsertAdHolder extends BaseAdLoader {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the ad object from the most recent load. It stays null until loadAfterInit runs, and
     * every null check on it in this class guards that state.
     */
    private WMInterstitialAd mInterstitialFullAd;//插屏广告
    private String mPlacementId;
    /**
     * Kept from the last load so the show, click and close callbacks can read the ad type and
     * entrance, which are not passed to those callbacks.
     */
    private AdHolderParams mAdHolderParams;

    /**
     * Set only when a load succeeds and the SDK has at least one valid cache; otherwise it keeps
     * its previous value.
     */
    private PreAdInfo mPreAdInfo;
    /**
     * Rebuilt each time playback starts with non-null SDK info, describing the network and eCPM
     * that actually served.
     */
    private AdInfo mAdInfo;

    public OnAdClickEvent mOnAdClickEvent;
    /***
     * 插屏广告
     */
    private void loadInteractionFullAd(Activity activity, String innerAdPos,
                                       AdHolderParams adHolderParams, IAdListener iAdListener) {

        // These fields are overwritten on every load, so callbacks from an earlier ad object would
        // read the newest placement and params.
        mAdHolderParams = adHolderParams;
        mPlacementId = innerAdPos;
        // Only the first non-null listener is stored; a later load with a different listener does
        // not replace it for show-phase events.
        if (mIAdListener == null) {
            mIAdListener = iAdListener;
        }
        // The inner position id is mapped to the SDK placement id here, while mPlacementId keeps
        // the inner id for counters and tracking.
        String adPlacementId = AdPosTypeName.getInstance().getRealAdPos(innerAdPos);
        WMInterstitialAdRequest wmInterstitialAdRequest = new WMInterstitialAdRequest(adPlacementId, "", null);
        // A new ad object replaces the field on each call, so readiness checks, show and destroy
        // act on the latest load only.
        mInterstitialFullAd = new WMInterstitialAd(activity, wmInterstitialAdRequest);

        // The listener is attached before loadAd runs, so no load callback can arrive before it is
        // in place.
        mInterstitialFullAd.setInterstitialAdListener(new WMInterstitialAdListener() {

            @Override
            public void onInterstitialAdLoadSuccess(String adInfo) {
                String loadInfo = innerAdPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                String cacheInfo = innerAdPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mInterstitialFullAd != null) {

                    // The SDK cache list is read twice; the PreAdInfo is derived only when that
                    // list is non-empty, which keeps getPreEcpm from running on a null mPreAdInfo.
                    if (!CollectionUtils.isEmpty(mInterstitialFullAd.checkValidAdCaches())) {
                        mPreAdInfo = BaseAdLoader.getTobidHighEcpmAdInfo(mInterstitialFullAd.checkValidAdCaches());
                        String ecpmInfo = innerAdPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + mPreAdInfo.getPreEcpm();
                    }
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String responseInfo = innerAdPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mInterstitialFullAd != null) {
                    // A successful response is recorded with flag true, error code 0 and a null
                    // message, while the error path below passes false and the SDK's code and
                    // message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos,
                            AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                            AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                            adInfo, "", true, 0, null);
                }

                // The captured iAdListener argument is used here rather than mIAdListener, so the
                // listener of the current load always hears the result.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String adInfo) {
                String logInfo = innerAdPos + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        windMillError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        windMillError.getMessage();
                if (mInterstitialFullAd != null) {
                    // This is the failure form of the same response event, carrying the SDK error
                    // code and message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos,
                            AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                            AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                            adInfo, "", false,
                            windMillError.getErrorCode(), windMillError.getMessage());
                }
                if (iAdListener != null) {
                    // Only the error message reaches the caller; the numeric code is used only in
                    // tracking.
                    iAdListener.onAdFailed(windMillError.getMessage());
                }

            }

            @Override
            public void onInterstitialAdPlayStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (mInterstitialFullAd != null) {
                    String logInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Both counters are raised before trackAdShow reads the today and total counts
                    // back, so the tracked counts already include this show.
                    AdShowCountCenter.getInstance()
                            .addADTypeShowCount(mAdHolderParams.getAdType());
                    AdShowCountCenter.getInstance()
                            .addADPositionShowCount(mPlacementId);
                    // Without SDK info, no AdInfo is built and no show event is tracked, but
                    // onAdShowed below still fires.
                    if (adInfo != null) {
                        logInfo = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + mPlacementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(mPlacementId)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getPlacementId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getNetworkPlacementId() //第三方广告位 id 类型string
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.geteCPM();//此次实时eCPM
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(adInfo.getNetworkName());
                        // The SDK placement id is concatenated with an empty string to turn it
                        // into the String the setter takes.
                        mAdInfo.setAdNetworkPlatformId(adInfo.getPlacementId() + "");
                        mAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId());
                        mAdInfo.setPreEcpm(adInfo.geteCPM());

                        StaticsUtils.commonTrackAdEvent(adInfo.geteCPM(), 5, ThirdAdTypeName.getType(adInfo.getNetworkName()), mPlacementId, 6);
                        // The show event combines the inner position, its mapped name and real id,
                        // the serving network and its eCPM, the group id, the four show counts and
                        // the entrance from mAdHolderParams.
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId,
                                adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(),
                                adInfo.getGroupId(),
                                AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType())
                                , AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType())
                                , AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                                AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                mAdHolderParams.getEntrance());

                    }
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdShowed();
                }
            }


            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String adInfo) {
                if (mIAdListener != null) {
                    // Play failures reach the caller as an ErrorInfo with code -1, and the message
                    // joins the SDK code and message.
                    mIAdListener.onAdShowFailed(new ErrorInfo(-1,
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + windMillError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + windMillError.getMessage()));
                }

            }

            @Override
            public void onInterstitialAdPlayEnd(com.windmill.sdk.models.AdInfo adInfo) {
                String logInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Playback end is reported as onVideoFinish, separately from onAdClosed, which
                // arrives in its own callback.
                if (mIAdListener != null) {
                    mIAdListener.onVideoFinish();
                }
            }


            @Override
            public void onInterstitialAdClicked(com.windmill.sdk.models.AdInfo adInfo) {
                String logInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                // The click is tracked only when both the ad object and the SDK info exist; the
                // caller is notified in every case.
                if (mInterstitialFullAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName(),
                            mAdHolderParams.getEntrance());
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdClicked();
                }

            }

            @Override
            public void onInterstitialAdClosed(com.windmill.sdk.models.AdInfo adInfo) {

                String logInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});

                // The close event carries no entrance, unlike the show and click events.
                if (mInterstitialFullAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), adInfo.getNetworkName());
                }

                if (mIAdListener != null) {
                    mIAdListener.onAdClosed();
                }
            }

        });
        // This second listener receives per-source load and bidding events during the waterfall or
        // auction. Of these, only a load failure with both arguments non-null reaches tracking.
        mInterstitialFullAd.setAdSourceStatusListener(new WMAdSourceStatusListener() {
            @Override
            public void onAdSourceLoadStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }
            }

            @Override
            public void onAdSourceLoadSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }

            }

            @Override
            public void onAdSourceLoadFailed(com.windmill.sdk.models.AdInfo adInfo, WMAdapterError wmAdapterError) {
                if (adInfo != null && wmAdapterError != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getErrorCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getMessage();
                    // The failure is tracked under the inner position and its mapped ids, along
                    // with the failing network's placement id and name, the SDK error code and
                    // message.
                    ThinkTrackUtils.trackAdSourceLoadFail(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos,
                            AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                            AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                            adInfo.getNetworkPlacementId(), adInfo.getNetworkName(), false,
                            wmAdapterError.getErrorCode(), wmAdapterError.getMessage());
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

            }

            @Override
            public void onAdSourceBiddingStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }
            }

            @Override
            public void onAdSourceBiddingSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }

            }

            @Override
            public void onAdSourceBiddingFailed(com.windmill.sdk.models.AdInfo adInfo, WMAdapterError wmAdapterError) {
                if (adInfo != null && wmAdapterError != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getErrorCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + wmAdapterError.getMessage();
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }

            }
        });
        // The load starts before the request event is recorded; its outcome comes back only
        // through the listeners attached above.
        mInterstitialFullAd.loadAd();
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType())
                , innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                AdPosTypeName.getInstance().getRealAdPos(innerAdPos));
    }


    @Override
    public void showAfterLoad(Activity activity) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Showing delegates to showAd, so the same readiness guard applies.
        showAd(activity);
    }

    @Override
    public void preLoadAd(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener iAdListener) {

    }

    @Override
    public void loadAfterInit(Activity activity, String adId, AdHolderParams adHolderParams, IAdListener iAdListener) {
        // This is the only path in this class that creates and loads an ad, and it must run before
        // any show.
        loadInteractionFullAd(activity, adId, adHolderParams, iAdListener);
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // This is false before any load, and it matches the guard showAd uses before calling show.
        return mInterstitialFullAd != null && mInterstitialFullAd.isReady();
    }

    public void showAd(Activity activity) {
        // A missing or unready ad is reported through onAdFailed instead of onAdShowFailed, and
        // show is not called.
        if (mInterstitialFullAd == null || !mInterstitialFullAd.isReady()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (mIAdListener != null) {
                mIAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // The ad is shown in the given activity with null show options; results arrive through the
        // play callbacks.
        mInterstitialFullAd.show(activity, null);

    }


    @Override
    public void destroy() {
        if (mInterstitialFullAd != null) {
            // Nothing happens if no load has run yet.
            mInterstitialFullAd.destroy();
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Returns the raw WMInterstitialAd from the latest load, or null before the first load.
        return mInterstitialFullAd;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        // Stays null until a load succeeds with a non-empty cache list.
        return mPreAdInfo;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        // Stays null until playback starts with SDK info present.
        return mAdInfo;
    }
}
