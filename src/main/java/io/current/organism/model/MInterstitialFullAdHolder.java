/*
 * Loads a full-screen video ad through the ad SDK's mediation layer, shows it later, and reports
 * each stage to tracking. loadAfterInit runs loadInteractionFullAd, which requests the ad and
 * keeps it in mInterstitialFullAd once its video is cached, then tells the listener. showAfterLoad
 * runs showAd, which attaches an interaction listener, checks readiness and posts showFullScreenAd
 * to the UI thread. The show callbacks build mAdInfo, raise show counters and report events. The
 * held ad, placement id and params are set by the load path, so a show must follow a successful
 * load; destroy releases the mediation manager.
 */
package io.current.organism.model;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.GromoreAdSdk;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.listener.OnAdClickEvent;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.utils.TTUtils;
import io.current.organism.utils.ThreadUtils;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * 插全屏
 */
public class MInterstitialFullAdHolder extends BaseAdLoader {
    /**
     * Null until onFullScreenVideoCached stores an ad; cleared by destroy. Every readiness check
     * and callback goes through it and its mediation manager.
     */
    private TTFullScreenVideoAd mInterstitialFullAd;
    public OnAdClickEvent mOnAdClickEvent;
    /**
     * Set by each load; the show callbacks read ad type and entrance from it without a null check,
     * so a load must come before any show.
     */
    private AdHolderParams mAdHolderParams;
    /**
     * Same value as the adPos of the last load; show counters and every show-time tracking call
     * key on it.
     */
    private String mPlacementId;
    /**
     * Filled from TTUtils.printShowInfo when the video is cached; stays null if no mediation
     * manager was available then.
     */
    private PreAdInfo mPreAdInfo;
    /**
     * Built only in onAdShow when the mediation manager returns show eCPM data, so it stays null
     * before the first such show.
     */
    private AdInfo mAdInfo;

    /**
     * Posted to the UI thread by showAd. It returns silently for a null or destroyed activity and
     * re-checks readiness, because state can change between posting and running; neither case
     * sends a failure callback.
     */
    private void showFullScreenAd(Activity activity) {
        if (activity == null || activity.isDestroyed()) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String readyInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (isGroMoreRewardAdReady()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String showInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isGroMoreRewardAdReady();
            mInterstitialFullAd.showFullScreenVideoAd(activity);
        }
    }

    /**
     * Static, so a slot can be built without a holder: the given code id, the fixed orientation
     * value 1 and a user id from StringDecoder.
     */
    public static AdSlot getAdSlotInterstitialFull(String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .setUserID(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
    }

    /**
     * The request uses the real position mapped from adPos, while tracking and counters use adPos
     * itself. trackAdRequest runs after loadFullScreenVideoAd returns, once the callbacks are
     * registered.
     */
    private void loadInteractionFullAd(final Activity activity, final String adPos, final AdHolderParams adHolderParams, final IAdListener iAdListener) {
        mAdHolderParams = adHolderParams;
        adPosId = adPos;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mPlacementId = adPos;
        // The first listener is kept. Load callbacks use the iAdListener argument directly, but
        // show callbacks use mIAdListener. So after loads with A and then B, B hears the second
        // load's result and A hears its show events.
        if (mIAdListener == null) {
            mIAdListener = iAdListener;
        }
        mTTAdNative.loadFullScreenVideoAd(getAdSlotInterstitialFull(AdPosTypeName.getInstance().getRealAdPos(adPos)), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String errorMsg = adPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // The SDK name for failure tracking comes from an ad held from an earlier load; on
                // a first load mInterstitialFullAd is null, so no failure response is tracked.
                if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos),
                            AdPosTypeName.getInstance().getRealAdPos(adPos), "", mInterstitialFullAd.getMediationManager().getShowEcpm().getSdkName(), false, code, message);
                }
                // Only the message reaches the listener; the numeric code goes to tracking alone.
                if (iAdListener != null) {
                    iAdListener.onAdFailed(message);
                }

                if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                    String mediationAdLoadInfoStr = adPos + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + mInterstitialFullAd.getMediationManager().getAdLoadInfo();
                }

            }

            // The ad passed here is not kept; the holder keeps an ad only in the cached callback
            // that carries one.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullAd) {
                String load = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});

            }

            // This overload has no ad to keep, so it changes no state.
            @Override
            public void onFullScreenVideoCached() {
                String videoCached = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd fullAd) {
                String videoCached = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Storing the ad here is what makes isGroMoreRewardAdReady and showAd see it; any
                // earlier ad in the field is replaced.
                mInterstitialFullAd = fullAd;
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String groMoreInfo = adPos + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                    mPreAdInfo = TTUtils.printShowInfo(mInterstitialFullAd.getMediationManager());
                    if (mPreAdInfo != null && mPreAdInfo.getPreEcpm() != null) {
                        //记录预估价
                        String ecpm = adPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + mPreAdInfo.getPreEcpm();
                    }

                    // A success response carries the show eCPM's slot id and SDK name, with code 0
                    // and a null message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos),
                            mInterstitialFullAd.getMediationManager().getShowEcpm().getSlotId(), mInterstitialFullAd.getMediationManager().getShowEcpm().getSdkName(), true, 0, null);
                }
                // Fires even when no mediation manager was present. Callers that need a showable
                // ad should check isGroMoreRewardAdReady.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }

            }
        });
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()), adPos, AdPosTypeName.getInstance().getAdPosName(adPos), AdPosTypeName.getInstance().getRealAdPos(adPos));
    }

    @Override
    public void destroy() {
        // The field is cleared only when a mediation manager exists; an ad without one stays
        // referenced.
        if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
            mInterstitialFullAd.getMediationManager().destroy();
            mInterstitialFullAd = null;
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        return mInterstitialFullAd;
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

    /**
     * True only when an ad is held, it has a mediation manager and that manager reports ready.
     * showAd and showFullScreenAd both use it as their gate.
     */
    @Override
    public Boolean isGroMoreRewardAdReady() {
        return mInterstitialFullAd != null
                && mInterstitialFullAd.getMediationManager() != null
                && mInterstitialFullAd.getMediationManager().isReady();
    }

    /**
     * Does nothing; loading happens only through loadAfterInit.
     */
    @Override
    public void preLoadAd(Activity activity, String adPosId, AdHolderParams mAdHolderParams, IAdListener iAdListener) {

    }

    @Override
    public void loadAfterInit(Activity activity, String adPosId, AdHolderParams mAdHolderParams, IAdListener iAdListener) {
        loadInteractionFullAd(activity, adPosId, mAdHolderParams, iAdListener);
    }

    /**
     * With no ad or manager it reports onAdShowFailed with code -1. Otherwise the interaction
     * listener is attached before the readiness check, so callbacks are in place before the UI
     * thread shows the ad.
     */
    public void showAd(Activity activity) {
        if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager()!= null ) {
            mInterstitialFullAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    // Counters are raised before trackAdShow so the reported today and total
                    // counts include this show; with 2 shows already today, the report says 3.
                    MediationAdEcpmInfo showEcpm = null;
                    if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                        showEcpm = mInterstitialFullAd.getMediationManager().getShowEcpm();
                        String show = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        //展示次数+1
                        AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());
                        AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                        // mAdInfo, first-eCPM recording and show tracking need show eCPM data, but
                        // onAdShowed below still fires without it.
                        if (showEcpm != null) {
                            String ecpmInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + AdPosTypeName.getInstance().getRealAdPos(mPlacementId) + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getSlotId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getRequestId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getSegmentId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getEcpm();
                            mAdInfo = new AdInfo();
                            mAdInfo.setAdUnitId(mPlacementId);
                            mAdInfo.setAdPlatform(showEcpm.getSdkName());
                            mAdInfo.setAdNetworkPlatformId("" + showEcpm.getSlotId());
                            mAdInfo.setAdNetworkRitId(showEcpm.getSlotId());
                            mAdInfo.setPreEcpm(showEcpm.getEcpm());
                            // After it is saved as the first eCPM, getAdvertisersInformation
                            // receives the adPosId set at load, the new AdInfo and the held ad.
                            GromoreAdSdk.setFirstEcpm(mAdInfo);
                            getAdvertisersInformation(adPosId, mAdHolderParams, mAdInfo, getAd());
                            // Sends the eCPM, the type mapped from the SDK name and the placement
                            // to StaticsUtils together with fixed arguments.
                            StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(), 5,
                                    ThirdAdTypeName.getType(showEcpm.getSdkName()), mPlacementId, 6);
                            //广告展示上报
                            ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, showEcpm.getEcpm(),
                                    AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                    showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName(), showEcpm.getSegmentId(),
                                    AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()),
                                    AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()),
                                    AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                                    AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                    mAdHolderParams.getEntrance());
                        }
                    }
                    // Sent to the first stored listener, whether or not eCPM data was found.
                    if (mIAdListener != null) {
                        mIAdListener.onAdShowed();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    String click = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Click tracking needs show eCPM data; the listener's onAdClicked fires
                    // regardless.
                    if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                        MediationAdEcpmInfo showEcpm = mInterstitialFullAd.getMediationManager().getShowEcpm();
                        if (showEcpm != null) {
                            //日志上报
                            ThinkTrackUtils.trackAdClick(
                                    AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, showEcpm.getEcpm(),
                                    AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                    AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                                    showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName(), mAdHolderParams.getEntrance());
                        }
                    }
                    if (mIAdListener != null) {
                        mIAdListener.onAdClicked();
                    }

                }

                /**
                 * Skip current video.
                 */
                @Override
                public void onSkippedVideo() {
                    // Skips are passed on to the stored listener with no tracking.
                    String skip = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (mIAdListener != null) {
                        mIAdListener.onSkippedVideo();
                    }
                }

                /**
                 * The video playback was completed
                 */
                @Override
                public void onVideoComplete() {
                    // Completion reaches the listener as onVideoFinish.
                    String complete = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (mIAdListener != null) {
                        mIAdListener.onVideoFinish();
                    }
                }

                /**
                 * Ad closed
                 */
                @Override
                public void onAdClose() {
                    String close = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Close tracking needs show eCPM data; onAdClosed fires either way. The ad is
                    // not destroyed here.
                    if (mInterstitialFullAd != null && mInterstitialFullAd.getMediationManager() != null) {
                        MediationAdEcpmInfo showEcpm = mInterstitialFullAd.getMediationManager().getShowEcpm();
                        if (showEcpm != null) {
                            ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()), mPlacementId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                    AdPosTypeName.getInstance().getRealAdPos(mPlacementId), showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName());
                        }
                    }
                    if (mIAdListener != null) {
                        mIAdListener.onAdClosed();
                    }
                }
            });
            // An ad that is held but not ready gives a show failure with code -1 and is not shown.
            if (!isGroMoreRewardAdReady()) {
                if (mIAdListener != null) {
                    mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                return;
            }

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String mediationAdLoadInfoStr = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isGroMoreRewardAdReady();
            // The show runs on the UI thread, where showFullScreenAd checks the activity and
            // readiness again.
            ThreadUtils.runInUIThread(() -> showFullScreenAd(activity));
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String nullInfo = mPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Reached when load never stored an ad or destroy cleared it.
            if (mIAdListener != null) {
                mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * Delegates so callers use one show entry point after loading.
     */
    @Override
    public void showAfterLoad(Activity activity) {
        showAd(activity);
    }
}
