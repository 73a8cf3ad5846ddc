/*
 * Loads and shows a splash ad through the SDK's WMSplashAd, reports each lifecycle stage to
 * ThinkTrackUtils, StaticsUtils and AdShowCountCenter, and relays outcomes to an IAdListener.
 * loadAfterInit hands off to loadInteractionFullAd. That method builds the request, attaches a
 * lifecycle listener and a per-source status listener, then calls loadAdAndShow into the banner
 * container and records a request event. A successful load stores the highest-eCPM cached ad in
 * mPreAdInfo, and a successful present builds mAdInfo and bumps show counts. getAd, getAdInfo and
 * getPreAdInfo return that callback-filled state, so they return null until the matching callback
 * has run. showAd renders again into the same container only when the SDK reports ready, and
 * preLoadAd does nothing.
 */
package io.current.organism.tobid;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.AdInfo;
import io.current.organism.model.BaseAdLoader;
import io.current.organism.model.PreAdInfo;
import io.current.organism.model.result.AdHolderParams;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

public class ToBidSplashHolder extends BaseAdLoader {
    private static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Ten seconds expressed in milliseconds: 10 * 1000 = 10000.
     */
    private static final int AD_TIME_OUT = 10 * 1000;
    /**
     * Created on each call to loadInteractionFullAd and null before the first one. Callbacks check
     * it before tracking, and destroy, getAd, isGroMoreRewardAdReady and showAd all act on it.
     */
    private WMSplashAd mTTSplashAd;
    /**
     * Built only in onSplashAdSuccessPresent when the SDK passes a non-null AdInfo. It is replaced
     * on every present.
     */
    private AdInfo mAdInfo;
    private AdHolderParams mAdHolderParams;
    private int mCurrentState = -1;
    /**
     * Set only after a successful load that reports a non-empty list of valid caches. Otherwise it
     * keeps its previous value, which is null on a fresh holder.
     */
    private PreAdInfo mPreAdInfo;
    /**
     * Taken from the params at load time. Both loadAdAndShow and showAd render into this same
     * container.
     */
    private ViewGroup mBannerContainer;
    private boolean isSetShow = false;
    /**
     * Kept as a field because the present, click and close callbacks read it instead of the
     * captured adPosId. A later load therefore changes what those callbacks report.
     */
    private String mPlacementId;

    private void loadInteractionFullAd(Activity activity, final String adPosId,
                                       final AdHolderParams adHolderParams, final IAdListener
                                               listener) {
        mAdHolderParams = adHolderParams;
        mPlacementId = adPosId;
        mBannerContainer = adHolderParams.getBannerContainer();
        // The listener is stored only if none is set yet, so a second load on this holder keeps
        // the first listener for show, click and close events. Load success and failure always go
        // to the listener passed to this call.
        if (null == mIAdListener) {
            mIAdListener = listener;
        }
        //创建开屏广告请求
        String mSlotID = AdPosTypeName.getInstance().getRealAdPos(adPosId);
        WMSplashAdRequest splashAdRequest =
                new WMSplashAdRequest(mSlotID, "", null);
        mTTSplashAd = new WMSplashAd(activity, splashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String placementId) {
                String tag = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String cacheLog = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mTTSplashAd != null) {
                    // When the SDK holds valid cached ads, getTobidHighEcpmAdInfo picks one from
                    // that list, and its eCPM is appended to a local log string. An empty or null
                    // list skips this step.
                    if (mTTSplashAd != null && !CollectionUtils.isEmpty(mTTSplashAd.checkValidAdCaches
                            ())) {
                        mPreAdInfo = getTobidHighEcpmAdInfo(mTTSplashAd.checkValidAdCaches());
                        String preCacheLog = adPosId + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + mPreAdInfo.getPreEcpm();
                    }
                    // A success response is tracked with error code 0 and a null message. This
                    // happens only while the SDK object exists.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()),
                            adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                            AdPosTypeName.getInstance().getRealAdPos(adPosId), placementId, "", true, 0, null);
                }
                // The caller is told the ad loaded even if the SDK object is null and no response
                // was tracked.
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String placementId) {
                String log = adPosId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + windMillError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getMessage();
                // Failure tracking records the SDK error code and message, while the listener
                // below receives only the message.
                if (mTTSplashAd != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()),
                            adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                            AdPosTypeName.getInstance().getRealAdPos(adPosId), placementId, "", false, windMillError.getErrorCode(), windMillError.getMessage());
                }
                if (listener != null) listener.onAdFailed(windMillError.getMessage());
            }

            @Override
            public void onSplashAdSuccessPresent(com.windmill.sdk.models.AdInfo adInfo) {
                if (mTTSplashAd != null) {
                    String tag = mPlacementId + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Counts are incremented before trackAdShow reads them, so the today and total
                    // values it receives are read after this show is counted.
                    AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams
                            .getAdType());
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                    if (adInfo != null) {
                        String log = StringDecoder.decode(new byte[]{}, new byte[]{})
                                + mPlacementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(mPlacementId)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getPlacementId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.getNetworkPlacementId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + adInfo.geteCPM();
                        // A fresh AdInfo replaces the previous one on each present. The SDK
                        // placement id is turned into a string by concatenating it onto an empty
                        // string, and the network placement id becomes the rit id.
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(adInfo.getNetworkName());
                        mAdInfo.setAdNetworkPlatformId("" + (adInfo.getPlacementId()));
                        mAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId());
                        mAdInfo.setPreEcpm(adInfo.geteCPM());
                        // The network name is mapped to a numeric type through ThirdAdTypeName and
                        // passed with the eCPM to StaticsUtils.
                        int type = ThirdAdTypeName.getType(adInfo.getNetworkName());
                        StaticsUtils.commonTrackAdEvent(adInfo.geteCPM(), 5, type, mPlacementId, 1);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()),
                                mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName()
                                , adInfo.getNetworkName(), adInfo.getGroupId(),
                                AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams
                                        .getAdType()),
                                AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams
                                        .getAdType()),
                                AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                                AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                mAdHolderParams.getEntrance());
                    }
                }
                // onAdShowed fires even when the SDK passes a null adInfo. In that case the
                // listener sees a show while mAdInfo has not been rebuilt.
                if (mIAdListener != null) mIAdListener.onAdShowed();
            }

            @Override
            public void onSplashAdClicked(com.windmill.sdk.models.AdInfo adInfo) {
                String tag = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Click tracking needs both the SDK object and adInfo, but the listener is
                // notified in every case.
                if (mTTSplashAd != null && adInfo != null)
                    ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()),
                            mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(),
                            adInfo.getNetworkName(), mAdHolderParams.getEntrance());
                if (mIAdListener != null) mIAdListener.onAdClicked();
            }

            @Override
            public void onSplashClosed(com.windmill.sdk.models.AdInfo adInfo,
                                       IWMSplashEyeAd iwmSplashEyeAd) {
                String tag = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Close tracking has the same two conditions as click tracking, and onAdClosed is
                // called either way.
                if (mTTSplashAd != null && adInfo != null) {
                    ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()),
                            mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(),
                            adInfo.getNetworkName());
                }
                if (mIAdListener != null) mIAdListener.onAdClosed();
            }
        });

        // Reports per-ad-source progress during loading and bidding. Of its six callbacks, only
        // onAdSourceLoadFailed makes a tracking call.
        mTTSplashAd.setAdSourceStatusListener(new WMAdSourceStatusListener() {
            @Override
            public void onAdSourceLoadStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log =
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }

            }

            @Override
            public void onAdSourceLoadSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log =
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }

            }

            @Override
            public void onAdSourceLoadFailed(com.windmill.sdk.models.AdInfo adInfo,
                                             WMAdapterError windMillError) {
                // Nothing is tracked unless both adInfo and the error are present.
                if (adInfo == null || windMillError == null) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getErrorCode()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + windMillError.getMessage();

                    // This uses the adPosId captured from this load call, not mPlacementId, so it
                    // stays tied to the request that set up this listener.
                    ThinkTrackUtils.trackAdSourceLoadFail(AdTypeName.getValue(adHolderParams.getAdType()),
                            adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                            AdPosTypeName.getInstance().getRealAdPos(adPosId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(),
                            false, windMillError.getErrorCode(), windMillError.getMessage());
                }

            }

            @Override
            public void onAdSourceBiddingStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }

            }

            @Override
            public void onAdSourceBiddingSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo == null) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString();
                }

            }

            @Override
            public void onAdSourceBiddingFailed(com.windmill.sdk.models.AdInfo adInfo,
                                                WMAdapterError windMillError) {
                if (adInfo == null || windMillError == null) {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + adInfo.toString()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + windMillError.getErrorCode()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + windMillError.getMessage();
                }

            }
        });
        // Both listeners are attached before this call so that callbacks raised by the load have
        // handlers. The load and the render into mBannerContainer happen in this single call.
        mTTSplashAd.loadAdAndShow(mBannerContainer);

        // The request event is tracked after loadAdAndShow has been started, not before it.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()),
                adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId), AdPosTypeName.getInstance().getRealAdPos(adPosId));
    }


    /**
     * Does nothing, so this holder loads only through loadAfterInit.
     */
    @Override
    public void preLoadAd(Activity activity, String adPosId, AdHolderParams adHolderParams,
                          IAdListener mIAdListener) {

    }

    @Override
    public void destroy() {
        // Skipped if no load has created the SDK object. The field is not cleared, so getAd still
        // returns the destroyed instance afterwards.
        if (mTTSplashAd != null) {
            mTTSplashAd.destroy();
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        return mTTSplashAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // Returns false until a load has created the SDK object. After that, readiness comes from
        // the SDK's isReady.
        return mTTSplashAd != null && mTTSplashAd.isReady();
    }

    @Override
    public void loadAfterInit(Activity activity, String adPos, final AdHolderParams
            adHolderParams, final IAdListener listener) {
        // Every load entry point leads here, so each call creates a new SDK object and resets the
        // stored params, position id and container.
        loadInteractionFullAd(activity, adPos, adHolderParams, listener);
    }

    @Override
    public void showAfterLoad(final Activity activity) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The activity is passed on, but showAd renders only into the container stored at load
        // time.
        showAd(activity);

    }

    public void showAd(final Activity activity) {
        // Shows only when the SDK object exists and reports ready. Otherwise onAdFailed goes to
        // mIAdListener, and if no listener was stored the failure is not reported.
        if (mTTSplashAd != null && mTTSplashAd.isReady()) {
            mTTSplashAd.showAd(mBannerContainer);
        } else {
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (mIAdListener != null) {
                mIAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
