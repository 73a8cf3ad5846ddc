/*
 * Loads, shows and tracks one splash ad through the mediation SDK's native ad API. loadAfterInit
 * starts the request, and the render-success callback stores the ad, attaches the interaction
 * listener and only then reports onAdLoaded. showAfterLoad then draws it on the UI thread into the
 * container captured at load time. The fields mTTSplashAd, mCurrentState, mAdInfo and mPreAdInfo
 * are shared between these callbacks and the getters, so they hold whatever the latest callback
 * wrote. The show, click, close and response events feed show counters and analytics, and every
 * event is forwarded to the caller's IAdListener.
 */
package io.current.organism.model;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.GromoreAdSdk;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.IAdConst;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.utils.ThreadUtils;
import io.current.organism.utils.TTUtils;
import io.current.organism.utils.UIUtils;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

public class MSplashAdHolder extends BaseAdLoader {

    /**
     * Assigned only in onSplashRenderSuccess and cleared by destroy; show, readiness and getAd all
     * depend on it being non-null.
     */
    CSJSplashAd mTTSplashAd;
    PreAdInfo mPreAdInfo;
    AdInfo mAdInfo;
    /**
     * Stays -1 until a callback fires; callbacks then write 1 render success, 2 shown, 3 load
     * failed, 4 render failed, 6 closed, 7 clicked.
     */
    int mCurrentState = -1;
    /**
     * Becomes true once the splash view is handed to the SDK; nothing in this class resets it.
     */
    private boolean isSetShow = false;
    private static final int AD_TIME_OUT = 10 * 1000;
    /**
     * Taken from the load parameters so the same view both sizes the ad slot and later receives
     * the splash.
     */
    private ViewGroup mBannerContainer;

    @Override
    public void loadAfterInit(Activity activity, String adPosId, AdHolderParams adHolderParams,
            IAdListener IAdListener) {
        loadSplashAd(activity,adPosId,adHolderParams,IAdListener);
    }

    /**
     * Shows only when a container exists and the mediation manager reports ready; otherwise the
     * listener gets a show failure with code -1.
     */
    private void showSplashInView(ViewGroup container) {
        if (container != null && isGroMoreRewardAdReady()) {
            isSetShow = true;
            // Cleared first so the splash is the only child of the container.
            container.removeAllViews();
            mTTSplashAd.showSplashView(container);
        } else if (mIAdListener != null) {
            mIAdListener.onAdShowFailed(
                    new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Builds the request slot; the express size follows the container when it is already laid out,
     * else the screen.
     */
    public static AdSlot getAdSlot(String codeId, ViewGroup container) {
        // Fallback request info carrying IAdConst.CSJ_BOTTOM_AD and the configured app id,
        // attached to the mediation slot below.
        MediationSplashRequestInfo mediationSplashRequestInfo =
                new MediationSplashRequestInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), IAdConst.CSJ_BOTTOM_AD,
                        GromoreAdSdk.INSTANCE.getConfigBuilder().getAppId(), "") {};

        AdSlot adSlot;
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();

        // An unmeasured container reports 0, so a 1080x1920 screen with a not-yet-laid-out
        // container gives 1080x1920, while a laid-out 1080x1600 container gives 1080x1600.
        if (container != null && container.getWidth() > 0 && container.getHeight() > 0) {
            width = container.getWidth();
            height = container.getHeight();
        }

        // Image size always uses the full screen from UIUtils, independent of the container.
        adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setImageAcceptedSize(UIUtils.getScreenWidth(), UIUtils.getScreenHeight())
                .setExpressViewAcceptedSize(width, height)
                .setMediationAdSlot(
                        new MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationSplashRequestInfo)
                                .setSplashShakeButton(true)
                                .setBidNotify(true)
                                .setMuted(false)
                                .build()).build();
        return adSlot;
    }

    /**
     * Does nothing; this holder loads only through loadAfterInit.
     */
    @Override
    public void preLoadAd(Activity activity, String s, AdHolderParams adHolderParams,
            IAdListener IAdListener) {

    }

    /**
     * Issues one splash request and wires every SDK callback to state updates, tracking and the
     * caller's listener.
     */
    private void loadSplashAd(Activity activity, String adPosId, AdHolderParams adHolderParams,
            IAdListener IAdListener) {
        // A fresh native loader bound to the given activity is created on each call.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // These fields are set before the request so the callbacks and showAfterLoad see this
        // call's values.
        this.adPosId = adPosId;
        this.mIAdListener = IAdListener;
        this.mBannerContainer = adHolderParams.getBannerContainer();
        // The SDK receives the real ad position mapped from adPosId, not adPosId itself.
        mTTAdNative.loadSplashAd(
                getAdSlot(AdPosTypeName.getInstance().getRealAdPos(adPosId), mBannerContainer),
                new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        String adNw = adPosId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                csjAdError.getCode() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                csjAdError.getMsg();
                        // A load failure reports onAdFailed with only the SDK message, without the
                        // code.
                        mCurrentState = 3;
                        if (IAdListener != null) {
                            IAdListener.onAdFailed(csjAdError.getMsg());
                        }
                        // The failure response is tracked only when a previous render already
                        // stored an ad in mTTSplashAd.
                        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                            ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()),
                                    adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                                    AdPosTypeName.getInstance().getRealAdPos(adPosId), "",
                                    mTTSplashAd.getMediationManager().getShowEcpm().getSdkName(), false,
                                    csjAdError.getCode(), csjAdError.getMsg());
                        }
                    }

                    @Override
                    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                        String adNw = adPosId +
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        String adNw = adPosId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                csjAdError.getCode() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                csjAdError.getMsg();
                        // A render failure is reported as a show failure carrying the SDK's code
                        // and message.
                        mCurrentState = 4;
                        if (IAdListener != null){
                            IAdListener.onAdShowFailed(new ErrorInfo(csjAdError.getCode(), csjAdError.getMsg()));
                        }
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        String adNw = adPosId +
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                        mCurrentState = 1;
                        // From here on the holder counts as loaded, and isGroMoreRewardAdReady and
                        // showAd act on this ad.
                        mTTSplashAd = csjSplashAd;
                        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                            // Keeps the SDK's pre-show info so getPreAdInfo can return it.
                            mPreAdInfo = TTUtils.printShowInfo(mTTSplashAd.getMediationManager());
                        }
                        adNw = adPosId +
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                        // The interaction listener is attached before onAdLoaded fires, so a show
                        // requested from that callback still reaches these handlers.
                        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                            @Override
                            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                String adNw = adPosId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                mCurrentState = 2;

                                // Counters are increased before tracking, so the today and total
                                // counts passed to trackAdShow include this show.
                                AdShowCountCenter.getInstance().addADTypeShowCount(adHolderParams.getAdType());
                                AdShowCountCenter.getInstance().addADPositionShowCount(adPosId);

                                if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                                    MediationAdEcpmInfo showEcpm =
                                            mTTSplashAd.getMediationManager().getShowEcpm();
                                    if (showEcpm != null) {
                                        adNw = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                adPosId +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                AdPosTypeName.getInstance().getRealAdPos(adPosId) +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                showEcpm.getSlotId() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                showEcpm.getRequestId() +
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                                showEcpm.getEcpm();
                                        // A new AdInfo is built only when eCPM info exists;
                                        // otherwise the one from an earlier show, or null, is
                                        // kept.
                                        mAdInfo = new AdInfo();
                                        mAdInfo.setAdUnitId(adPosId);
                                        mAdInfo.setAdPlatform(showEcpm.getSdkName());
                                        mAdInfo.setAdNetworkPlatformId(showEcpm.getSdkName() + "");
                                        mAdInfo.setAdNetworkRitId(showEcpm.getSlotId());
                                        mAdInfo.setPreEcpm(showEcpm.getEcpm());
                                        // Hands this show's AdInfo to GromoreAdSdk.setFirstEcpm.
                                        GromoreAdSdk.setFirstEcpm(mAdInfo);
                                    }
                                    // Runs whether or not eCPM info was found, so it may receive a
                                    // null or older mAdInfo.
                                    getAdvertisersInformation(MSplashAdHolder.this.adPosId, adHolderParams, mAdInfo, getAd());
                                    if (showEcpm != null){
                                        // Reports the eCPM with event type 5, the network type
                                        // mapped from the SDK name, and a count of 1.
                                        StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(),5, ThirdAdTypeName.getType(showEcpm.getSdkName()),adPosId,1);
                                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(
                                                        adHolderParams.getAdType()), adPosId,
                                                showEcpm.getEcpm(),
                                                AdPosTypeName.getInstance().getAdPosName(adPosId),
                                                AdPosTypeName.getInstance().getRealAdPos(adPosId),
                                                showEcpm.getSlotId(), showEcpm.getSdkName(),
                                                showEcpm.getSdkName(),showEcpm.getSegmentId(),AdShowCountCenter.getInstance().getTodayADTypeShowCount(adHolderParams.getAdType()),
                                                AdShowCountCenter.getInstance().getTotalADTypeShowCount(adHolderParams.getAdType()),
                                                AdShowCountCenter.getInstance().getTodayADPosIdShowCount(adPosId),
                                                AdShowCountCenter.getInstance().getTotalADPosShowCount(adPosId),adHolderParams.getEntrance());
                                    }

                                }

                                // The caller hears onAdShowed only after counting and tracking are
                                // done.
                                if (IAdListener != null) {
                                    IAdListener.onAdShowed();
                                }
                            }

                            @Override
                            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                String adNw = adPosId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                // Listener notification comes before click tracking, which needs
                                // eCPM info.
                                mCurrentState = 7;
                                if (IAdListener != null) {
                                    IAdListener.onAdClicked();
                                }
                                if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                                    MediationAdEcpmInfo showEcpm =
                                            mTTSplashAd.getMediationManager().getShowEcpm();
                                    if (showEcpm != null) {
                                        ThinkTrackUtils.trackAdClick(AdTypeName.getValue(
                                                        adHolderParams.getAdType()), adPosId,
                                                showEcpm.getEcpm(),
                                                AdPosTypeName.getInstance().getAdPosName(adPosId),
                                                AdPosTypeName.getInstance().getRealAdPos(adPosId),
                                                showEcpm.getSlotId(), showEcpm.getSdkName(),
                                                showEcpm.getSdkName(),adHolderParams.getEntrance());
                                    }
                                }
                            }

                            @Override
                            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeReason) {
                                String adNw = adPosId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                // Reasons 1 to 4 each append their own text; any other value
                                // appends nothing.
                                if (closeReason == 1) {
                                    adNw += StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (closeReason == 2) {
                                    adNw += StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (closeReason == 3) {
                                    adNw += StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (closeReason == 4) {
                                    adNw += StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                mCurrentState = 6;
                                // The container is read again from the parameters and emptied so
                                // the closed splash no longer covers it.
                                if (adHolderParams.getBannerContainer()!= null){
                                    adHolderParams.getBannerContainer().removeAllViews();
                                }
                                if (IAdListener != null) {
                                    IAdListener.onAdClosed();
                                }
                                // Uses the callback's ad rather than mTTSplashAd, so close
                                // tracking still works after destroy has cleared the field.
                                if (csjSplashAd != null && csjSplashAd.getMediationManager() != null) {
                                    MediationAdEcpmInfo showEcpm =
                                            csjSplashAd.getMediationManager().getShowEcpm();
                                    if (showEcpm != null) {
                                        ThinkTrackUtils.trackAdClose(AdTypeName.getValue(
                                                        adHolderParams.getAdType()), adPosId,
                                                showEcpm.getEcpm(),
                                                AdPosTypeName.getInstance().getAdPosName(adPosId),
                                                AdPosTypeName.getInstance().getRealAdPos(adPosId),
                                                showEcpm.getSlotId(), showEcpm.getSdkName(),
                                                showEcpm.getSdkName());
                                    }
                                }
                            }
                        });
                        // Tracks a successful response with the winning slot and SDK name, code 0
                        // and no message.
                        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
                            ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(adHolderParams.getAdType()),
                                    adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                                    AdPosTypeName.getInstance().getRealAdPos(adPosId),
                                    mTTSplashAd.getMediationManager().getShowEcpm().getSlotId(),
                                    mTTSplashAd.getMediationManager().getShowEcpm().getSdkName(), true, 0,
                                    null);
                        }

                        // onAdLoaded comes last, once the ad is stored and its listener attached.
                        if (IAdListener != null) {
                            IAdListener.onAdLoaded();
                        }
                    }
                }, 5000);

        // The request event is tracked once per call, right after the asynchronous load is issued.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()), adPosId,
                AdPosTypeName.getInstance().getAdPosName(adPosId),
                AdPosTypeName.getInstance().getRealAdPos(adPosId));

    }

    /**
     * With no rendered ad this returns silently, without any show-failed callback.
     */
    private void showAd(ViewGroup container) {
        if (mTTSplashAd != null) {
            // View changes must run on the UI thread, so the show is posted there.
            ThreadUtils.runInUIThread(()->{
                showSplashInView(container);
            });

        }
    }

    @Override
    public void showAfterLoad(Activity activity) {
        // The activity argument is not used; the splash goes into the container captured during
        // loading.
        showAd(mBannerContainer);
    }

    @Override
    public void destroy() {
        // Releases the mediation manager and clears the ad, after which readiness is false and
        // showAd does nothing; mAdInfo and mPreAdInfo stay.
        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
            mTTSplashAd.getMediationManager().destroy();
            mTTSplashAd = null;
        }
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        // Null until a show with eCPM info has happened.
        return mAdInfo;
    }

    @Override
    public @Nullable
    PreAdInfo getPreAdInfo() {
        // Null until a render succeeds with a mediation manager.
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // Readiness comes from the mediation manager; with no rendered ad or after destroy it is
        // false.
        if (mTTSplashAd != null && mTTSplashAd.getMediationManager() != null) {
            return mTTSplashAd.getMediationManager().isReady();
        }
        return false;
    }

    @Nullable
    @Override
    public Object getAd() {
        // Returns the raw SDK splash object, or null before a render succeeds or after destroy.
        return mTTSplashAd;
    }
}
