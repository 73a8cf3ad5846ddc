/*
 * Wraps one reward-video ad from the ad SDK. loadAfterInit builds an ad slot, starts an async
 * request and keeps the cached ad in mTtRewardAd. showAfterLoad later attaches interactionListener
 * and plays that ad in an activity. The load callbacks and interactionListener pass SDK events on
 * to the inherited mIAdListener and report request, response, show, click and close events to
 * ThinkTrackUtils. onAdShow also raises the show counters in AdShowCountCenter and fills mAdInfo
 * from the shown ad's eCPM data. A load must come first, since showing needs a ready cached ad;
 * destroy releases the ad's mediation manager and drops the reference.
 */
package io.current.organism.model;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.utils.TTUtils;

import ad.log.core.ByteStringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

public class MRewardVideoAdHolder extends BaseAdLoader {
    private static final String TAG = "MRewardVideoAdHolder";
    /**
     * Inner ad position from the latest load. It is the key for the show counters and tracking,
     * and AdPosTypeName.getRealAdPos maps it to the code id sent to the SDK.
     */
    private String mPlacementId;
    /**
     * Filled from TTUtils.printShowInfo once the ad is cached, and returned by getPreAdInfo.
     */
    private PreAdInfo mPreAdInfo;
    /**
     * Set only in onRewardVideoCached and cleared in destroy; every use here checks it and its
     * mediation manager for null first.
     */
    private TTRewardVideoAd mTtRewardAd;
    /**
     * Built anew in each onAdShow that has eCPM data, so it stays null until the ad has been shown
     * once; returned by getAdInfo.
     */
    private AdInfo mAdInfo;
    /**
     * Params from the latest load. The show, click and close callbacks read its ad type and
     * entrance; it is set before them, because an ad only exists after a load.
     */
    private AdHolderParams mAdHolderParams;
    /**
     * Set false on a load error and true when the ad loads or is cached.
     */
    private boolean loadSuccess;

    /**
     * Builds the request slot for a real ad position, which is the SDK code id. It asks for
     * vertical playback and a mediation reward amount of 2000, and fixes the user id, reward name
     * and extra objects here.
     */
    public static AdSlot getAdSlotRewardVideo(String realAdPos) {
        AdSlot adSlotBanner =
                new AdSlot.Builder().setCodeId(realAdPos)
                        .setUserID(ByteStringDecoder.decode(new byte[]{}, new byte[]{})) // 第三方ad平台的用户id
                        .setOrientation(TTAdConstant.VERTICAL) //期望横屏视频的播放方向：full_screen 横屏 ，vertical 竖屏
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setRewardAmount(2000)
                                .setExtraObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setExtraObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setExtraObject(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                            .setRewardName(ByteStringDecoder.decode(new byte[]{}, new byte[]{}))
                            .build())
                        .build();
        return adSlotBanner;
    }

    /**
     * One shared listener for the playing ad. showAd attaches it just before playback, so its
     * callbacks read the mTtRewardAd and mAdHolderParams of the last load.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

        @Override
        public void onAdShow() {
            String sdkKey = mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            // The counters go up before trackAdShow reads them below, so the today and total
            // counts it sends include this show.
            AdShowCountCenter.getInstance().addADTypeShowCount(mAdHolderParams.getAdType());
            AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
            // The eCPM info describes the network that actually served this show. Without it no
            // AdInfo is built and no show is tracked, but the caller still gets onAdShowed.
            if (mTtRewardAd != null && mTtRewardAd.getMediationManager() != null) {
                MediationAdEcpmInfo ecpm = mTtRewardAd.getMediationManager().getShowEcpm();
                if (ecpm != null) {
                    String ecpmInfo = ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                            + mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) +
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId)
                            + ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                            + ecpm.getSlotId() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.getRequestId() +
                            ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.getEcpm();
                    // A fresh AdInfo replaces any earlier one. It holds the placement, the serving
                    // SDK name, the scenario id as text, the request id and the eCPM, and is then
                    // passed with the ad object from getAd to getAdvertisersInformation.
                    mAdInfo = new AdInfo();
                    mAdInfo.setAdUnitId(mPlacementId);
                    mAdInfo.setAdPlatform(ecpm.getSdkName());
                    mAdInfo.setAdNetworkPlatformId("" + ecpm.getScenarioId());
                    mAdInfo.setAdNetworkRitId(ecpm.getRequestId());
                    mAdInfo.setPreEcpm(ecpm.getEcpm());
                    getAdvertisersInformation(adPosId, mAdHolderParams, mAdInfo, getAd());

                    // The serving SDK name is mapped through ThirdAdTypeName.getType before it is
                    // sent together with the eCPM and the placement.
                    StaticsUtils.commonTrackAdEvent(ecpm.getEcpm(), 5,
                            ThirdAdTypeName.getType(ecpm.getSdkName()),
                            mPlacementId, 4);
                    // The SDK name is passed twice, filling two parameters of trackAdShow,
                    // followed by the segment id, the four show counts just updated and the
                    // entrance from the load params.
                    ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mAdHolderParams.getAdType()),
                            mPlacementId,
                            ecpm.getEcpm(),
                            AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                            ecpm.getSlotId(),
                            ecpm.getSdkName(),
                            ecpm.getSdkName(),
                            ecpm.getSegmentId(),
                            AdShowCountCenter.getInstance().getTodayADTypeShowCount(mAdHolderParams.getAdType()),
                            AdShowCountCenter.getInstance().getTotalADTypeShowCount(mAdHolderParams.getAdType()),
                            AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId),
                            AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                            mAdHolderParams.getEntrance());
                }
            }
            // The caller hears of the show even when no eCPM data was available.
            if (mIAdListener != null) {
                mIAdListener.onAdShowed();
            }

        }

        @Override
        public void onAdVideoBarClick() {
            // The click reaches the caller before tracking, so the caller's handling runs even
            // when no eCPM data comes back.
            if (mIAdListener != null) {
                mIAdListener.onAdClicked();
            }
            if (mTtRewardAd != null && mTtRewardAd.getMediationManager() != null) {
                MediationAdEcpmInfo ecpm = mTtRewardAd.getMediationManager().getShowEcpm();
                if (ecpm != null) {
                    ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mAdHolderParams.getAdType()),
                            mPlacementId,
                            ecpm.getEcpm(),
                            AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                            ecpm.getSlotId(),
                            ecpm.getSdkName(),
                            ecpm.getSdkName(),
                            mAdHolderParams.getEntrance()
                    );
                }
            }

        }

        @Override
        public void onAdClose() {
            // Close tracking runs before onAdClosed, so it has already been sent if the caller
            // destroys this holder while handling the close.
            if (mTtRewardAd != null && mTtRewardAd.getMediationManager() != null) {
                MediationAdEcpmInfo ecpm = mTtRewardAd.getMediationManager().getShowEcpm();
                if (ecpm != null) {
                    ThinkTrackUtils.trackAdClose(AdTypeName.getValue(mAdHolderParams.getAdType()),
                            mPlacementId,
                            ecpm.getEcpm(),
                            AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                            AdPosTypeName.getInstance().getRealAdPos(mPlacementId),
                            ecpm.getSlotId(),
                            ecpm.getSdkName(),
                            ecpm.getSdkName());

                }
            }
            if (mIAdListener != null) {
                mIAdListener.onAdClosed();
            }
        }

        @Override
        public void onVideoComplete() {
            if (mIAdListener != null) {
                mIAdListener.onVideoFinish();
            }

        }

        // A playback error reaches the caller as onAdFailed with a fixed message, the same
        // callback used for load errors.
        @Override
        public void onVideoError() {
            if (mIAdListener != null) {
                mIAdListener.onAdFailed(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

        }

        // Only a valid reward reaches onRewardFinish. For an invalid one, the server error code
        // and message are read from the extra bundle through RewardBundleModel, and the method
        // returns without telling the caller.
        @Override
        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
            RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
            if (!isRewardValid) {
                String reason = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundleModel.getServerErrorCode() + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + rewardBundleModel.getServerErrorMsg();
                return;
            }
            if (mIAdListener != null) {
                mIAdListener.onRewardFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (mIAdListener != null) {
                mIAdListener.onSkippedVideo();
            }
        }

    };

    /**
     * Stores the position and params, creates an SDK loader bound to the activity and starts the
     * async request. A listener is taken only when none is set yet, so a later load keeps the
     * first listener.
     */
    private void loadRewardVideoAd(Activity activity, String innerAdPos, AdHolderParams params, IAdListener listener) {
        mPlacementId = innerAdPos;
        adPosId = innerAdPos;
        mAdHolderParams = params;
        TTAdNative gmAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (mIAdListener == null) {
            mIAdListener = listener;
        }

        // The slot uses the real ad position mapped from the inner one, and the results arrive
        // later in the callbacks below.
        gmAdNative.loadRewardVideoAd(getAdSlotRewardVideo(AdPosTypeName.getInstance().getRealAdPos(innerAdPos)), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The caller hears of the failure first. Response tracking then runs only when an
                // ad from an earlier load is still held, since its slot id and SDK name are read
                // from that ad.
                loadSuccess = false;
                if (mIAdListener != null) {
                    mIAdListener.onAdFailed(message);
                }
                if (mTtRewardAd != null && mTtRewardAd.getMediationManager() != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(params.getAdType()),
                            innerAdPos,
                            AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                            AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                            mTtRewardAd.getMediationManager().getShowEcpm().getSlotId(),
                            mTtRewardAd.getMediationManager().getShowEcpm().getSdkName(),
                            false,
                            code,
                            message
                    );
                }

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Marks the load but keeps no ad; the ad is stored and the caller is told only
                // once it is cached.
                loadSuccess = true;

            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The cached ad is the one showAd plays later, and it replaces any ad held from an
                // earlier load.
                loadSuccess = true;
                mTtRewardAd = ad;
                if (mTtRewardAd != null && mTtRewardAd.getMediationManager() != null) {
                    mPreAdInfo = TTUtils.printShowInfo(mTtRewardAd.getMediationManager());
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(params.getAdType()),
                            innerAdPos,
                            AdPosTypeName.getInstance().getAdPosName(innerAdPos),
                            AdPosTypeName.getInstance().getRealAdPos(innerAdPos),
                            ad.getMediationManager().getShowEcpm().getSlotId(),
                            ad.getMediationManager().getShowEcpm().getSdkName(),
                            true,
                            0,
                            null
                    );

                }
                // Once the ad is cached, the caller gets onAdLoaded and then onRewardVideoCached,
                // in that order.
                if (mIAdListener != null) {
                    mIAdListener.onAdLoaded();
                }
                if (mIAdListener != null) {
                    mIAdListener.onRewardVideoCached();
                }
            }
        });
        // The request is tracked right after the load starts. The load call returns before the
        // callbacks above run.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(params.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos), AdPosTypeName.getInstance().getRealAdPos(innerAdPos));

    }


    /**
     * Does nothing when the activity is null or destroyed, so the caller gets no callback then.
     * Otherwise it plays the ad only if isGroMoreRewardAdReady is true, and else calls
     * onAdShowFailed with code -1.
     */
    private void showAd(Activity activity) {
        if (activity != null && !activity.isDestroyed()) {
            if (isGroMoreRewardAdReady()) {
                mTtRewardAd.setRewardAdInteractionListener(interactionListener);
                mTtRewardAd.showRewardVideoAd(activity);
            } else {
                String sdkKey = mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                if (mIAdListener != null) {
                    mIAdListener.onAdShowFailed(new ErrorInfo(-1, ByteStringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
        }
    }


    @Override
    public void loadAfterInit(Activity activity, String innerAdPos, AdHolderParams params, IAdListener listener) {
        loadRewardVideoAd(activity, innerAdPos, params, listener);
    }

    @Override
    public void showAfterLoad(Activity activity) {
        showAd(activity);
    }

    /**
     * Preloading does nothing here; requests start only through loadAfterInit.
     */
    @Override
    public void preLoadAd(Activity activity, String innerAdPos, AdHolderParams params, IAdListener listener) {

    }

    /**
     * Releases only when the ad and its mediation manager exist. Clearing mTtRewardAd makes getAd
     * return null and isGroMoreRewardAdReady false until another ad is cached.
     */
    @Override
    public void destroy() {
        if (mTtRewardAd != null && mTtRewardAd.getMediationManager() != null) {
            mTtRewardAd.getMediationManager().destroy();
            mTtRewardAd = null;
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        return mTtRewardAd;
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
     * True only when an ad is cached, it has a mediation manager, and that manager reports it
     * ready; showAd checks this before playing.
     */
    @Override
    public Boolean isGroMoreRewardAdReady() {
        return mTtRewardAd != null && mTtRewardAd.getMediationManager() != null && mTtRewardAd.getMediationManager().isReady();
    }
}
