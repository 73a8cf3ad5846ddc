/*
 * Loads one feed ad through the TTAdSdk mediation layer and shows it inside a container view
 * supplied by the caller. loadAfterInit gates the request on RackCallUtils.isPassCall, then
 * loadNativeAd sizes an AdSlot from the container, requests a single ad and keeps the ad, params,
 * placement id and listener in instance fields. showAfterLoad or showAd later read those fields on
 * the UI thread and render by one of three paths: SDK express rendering, a caller's custom render
 * factory, or a view built by FeedAdUtils. Show and click callbacks bump AdShowCountCenter
 * counters, send tracking events and rebuild the static AdInfo shared by every instance. A load
 * must finish before a show, because showing does nothing while no ad is held.
 */
package io.current.organism.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.model.result.CSJNativeAd;
import io.current.organism.model.result.FeedAdUtils;
import io.current.organism.model.result.INativeAdRender;
import io.current.organism.utils.RackCallUtils;
import io.current.organism.utils.TTUtils;
import io.current.organism.utils.ThreadUtils;
import io.current.organism.utils.UIUtils;

import java.util.List;

import ad.log.core.ByteStringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * Inherits adPosId and mIAdListener from BaseAdLoader; the listener held there receives every
 * show-time callback.
 */
public class MNativeAdHolder extends BaseAdLoader {

    private static final String TAG = "MNativeAdHolder";

    /**
     * The single ad kept from the latest successful load. It is null before any load and after
     * destroy, and every show path checks it first.
     */
    private TTFeedAd mTtFeedAd;
    /**
     * Wraps the same ad with its placement id and load listener; only the custom render factory
     * path reads it.
     */
    private CSJNativeAd mNativeAdData;


    /**
     * Filled from TTUtils.printShowInfo after a load that has a mediation manager; otherwise it
     * keeps its previous value.
     */
    private PreAdInfo mPreAdInfo;

    /**
     * Same value as adPosId; the show and click callbacks use it as the key for counters and
     * tracking.
     */
    private String mPlacementId;

    /**
     * Latest activity from loadNativeAd or showAd, used by the custom render factory and by
     * FeedAdUtils.
     */
    private Activity mActivity;

    /**
     * Set in loadNativeAd before getAdSlot runs, because getAdSlot and every render path read the
     * container, style and ad type from it.
     */
    private AdHolderParams mParams;

    /**
     * Builds the request for exactly one ad. The width is taken from params unchanged. The height
     * stays 0 unless the style type is 2. The container must already be set in mParams.
     */
    public AdSlot getAdSlot(String adPosId) {

        if (mParams == null) {
            mParams.setWidth(-1);
            mParams.setHeight(-2);
        }

        ViewGroup mBannerContainer = mParams.getBannerContainer();

        float defaultHorizontalMargins = 0;

        float realExpressWidth = mParams.getWidth();
        float realExpressHeight = 0;

        // Start and end margins come from the container's layout params; the cast expects them to
        // be MarginLayoutParams.
        ViewGroup.MarginLayoutParams containerMargin = (ViewGroup.MarginLayoutParams) mBannerContainer.getLayoutParams();
        if (null != containerMargin) {
            defaultHorizontalMargins += containerMargin.getMarginStart();
            defaultHorizontalMargins += containerMargin.getMarginEnd();
        }
        defaultHorizontalMargins += mBannerContainer.getPaddingStart();
        defaultHorizontalMargins += mBannerContainer.getPaddingEnd();

        float defaultVerticalMargins = 0;

        // Vertical padding is counted only when the container has layout params. Example: height
        // 300 with top padding 10 and bottom padding 20 gives an express height of 270 for style
        // 2.
        if (null != containerMargin) {
            defaultVerticalMargins += mBannerContainer.getPaddingBottom();
            defaultVerticalMargins += mBannerContainer.getPaddingTop();
        }

        boolean isVertical = mParams.getAdStyleType() == 1;
        String styleLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + isVertical;
        // Style 2 takes the container's height minus its vertical padding; other styles pass 0
        boolean isUserExpress = mParams.getAdStyleType() == 2;
        if (isUserExpress) {
            realExpressHeight = mBannerContainer.getHeight() - defaultVerticalMargins;
        }
        String sizeLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + realExpressWidth
                + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + realExpressHeight;
        // The express size is passed in the units given, while the image size goes through dip2px,
        // so both values are treated as dp. An ad count of 1 is why onFeedAdLoad uses only the
        // first element.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adPosId)
                .setExpressViewAcceptedSize(realExpressWidth, realExpressHeight)
                .setImageAcceptedSize(UIUtils.dip2px(realExpressWidth), UIUtils.dip2px(realExpressHeight))
                .setAdLoadType(TTAdLoadType.LOAD)
                .setAdCount(1);
        return adSlotBuilder.build();
    }

    /**
     * Stores all state before building the slot, then starts the async feed request. The request
     * event is tracked right after loadFeedAd returns, so it is recorded before either callback
     * runs.
     */
    private void loadNativeAd(final Activity activity, final String adPosId, AdHolderParams params, final IAdListener iAdListener) {
        TTAdNative mCSJAdNativeAd = TTAdSdk.getAdManager().createAdNative(activity);
        this.adPosId = adPosId;
        // Clearing the container is posted to the UI thread, so this method can be called from any
        // thread. Old content is removed even if the new load fails.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (params.getBannerContainer() != null) {
                    params.getBannerContainer().removeAllViews();
                }
            }
        });
        mActivity = activity;
        mParams = params;
        mPlacementId = adPosId;
        // A listener that is already set is kept, so show callbacks go to the first listener. The
        // load callbacks below use the listener passed to this call.
        if (mIAdListener == null) {
            mIAdListener = iAdListener;
        }

        // The slot uses the mapped real position id, while tracking below reports both the given
        // id and the mapped one.
        AdSlot adSlot = getAdSlot(AdPosTypeName.getInstance().getRealAdPos(adPosId));
        mCSJAdNativeAd.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int code, String message) {
                String logMessage = "" + adPosId + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                // A load failure goes to the caller's listener. The response event is tracked only
                // when an ad from an earlier load is still held, and it reports that older ad's
                // network name.
                if (iAdListener != null) {
                    iAdListener.onAdFailed(message);
                }
                if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(params.getAdType()), adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                            AdPosTypeName.getInstance().getRealAdPos(adPosId), "", mTtFeedAd.getMediationManager().getShowEcpm().getSdkName(),
                            false, code, message);
                }

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty result list ends the load silently: the listener gets neither
                // onAdLoaded nor onAdFailed.
                if (ads != null && ads.size() > 0) {
                    mTtFeedAd = ads.get(0);
                    String logMessage = "" + adPosId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    mNativeAdData = new CSJNativeAd(adPosId, mTtFeedAd, iAdListener);
                    // The container is forced visible so that later rendering into it can be seen.
                    if (params.getBannerContainer().getVisibility() != View.VISIBLE) {
                        params.getBannerContainer().setVisibility(View.VISIBLE);
                    }
                    if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                        // Show info and success tracking need the mediation manager; without it
                        // the ad is still kept and reported as loaded.
                        mPreAdInfo = TTUtils.printShowInfo(mTtFeedAd.getMediationManager());
                        ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(params.getAdType()), adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                                AdPosTypeName.getInstance().getRealAdPos(adPosId), mTtFeedAd.getMediationManager().getShowEcpm().getSlotId(),
                                mTtFeedAd.getMediationManager().getShowEcpm().getSdkName(), true, 0, null);

                    }
                    // onAdLoaded fires after the ad and wrapper fields are set, so the listener
                    // can call showAfterLoad right away.
                    if (iAdListener != null) {
                        iAdListener.onAdLoaded();
                    }

                    if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                        String style = mTtFeedAd.getMediationManager().isExpress() ?
                                ByteStringDecoder.decode(new byte[]{}, new byte[]{}) : ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        String showLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId
                                + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + style;
                    }
                }
            }
        });
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(params.getAdType()), adPosId, AdPosTypeName.getInstance().getAdPosName(adPosId),
                AdPosTypeName.getInstance().getRealAdPos(adPosId));
    }

    /**
     * Static, so it is shared by every holder; the latest show from any instance overwrites it,
     * and setAdInfo lets outside code replace it.
     */
    private static AdInfo mAdInfo;

    public static void setAdInfo(AdInfo info) {
        mAdInfo = info;
    }

    @Override
    public void loadAfterInit(Activity activity, String adPosId, AdHolderParams params, IAdListener iAdListener) {
        if (!RackCallUtils.isPassCall(params.getAdType())) {
            int adTypeShowCount = AdShowCountCenter.getInstance().getTodayADTypeShowCount(2);
            String logMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(adPosId)
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeShowCount
                    + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            if (iAdListener != null) {
                iAdListener.onAdFailed(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loadNativeAd(activity, adPosId, params, iAdListener);
    }

    @Override
    public void preLoadAd(final Activity activity, String adPosId, AdHolderParams params, final IAdListener iAdListener) {

    }

    @Override
    public void destroy() {
        if (mTtFeedAd != null) {
            mTtFeedAd.destroy();
            mTtFeedAd = null;
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        return mTtFeedAd;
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
        return (mTtFeedAd == null || mTtFeedAd.getMediationManager() == null) ? false : mTtFeedAd.getMediationManager().isReady();
    }


    /**
     * Asks the caller's factory for a renderer, binds the ad data and adds the renderer's
     * container. Nothing is added when the factory is missing or returns null. Unlike the other
     * two paths, existing children are not removed first.
     */
    public void renderNativeView(AdHolderParams params, CSJNativeAd csjNativeAd) {
        ViewGroup mBannerContainer = params.getBannerContainer();
        if (mBannerContainer != null) {
            INativeAdRender mNativeAdRender = null;
            if (null != params.getCusStyleRenderFactory()) {
                mNativeAdRender = params.getCusStyleRenderFactory().getNativeAdRender(mActivity, mBannerContainer, csjNativeAd);
            }
            if (mNativeAdRender == null) {
                return;
            }
            mNativeAdRender.setNativeDate(csjNativeAd);
            View contentView = mNativeAdRender.getAdContainer();
            mBannerContainer.addView(contentView);
            mNativeAdRender.getAdContainer().setClickable(true);
        }
    }

    @Override
    public void showAfterLoad(Activity activity) {
        showAd(activity);
    }

    /**
     * Records the activity for later rendering and posts the work to the UI thread; nothing
     * happens when no ad is held.
     */
    public void showAd(Activity activity) {
        this.mActivity = activity;
        if (mTtFeedAd != null) {
            ThreadUtils.runInUIThread(() -> setupAndRenderAd(activity));
        }
    }

    /**
     * Returns early unless the ad is held and reports ready. It then installs the dislike handler
     * and picks one render path: express, then the custom factory, then the FeedAdUtils default.
     */
    private void setupAndRenderAd(Activity activity) {
        MediationNativeManager manager;
        if (!isGroMoreRewardAdReady() || mTtFeedAd == null || mTtFeedAd.getMediationManager() == null) {
            return;
        }

        manager = mTtFeedAd.getMediationManager();
        // A dislike choice with enforce set is ignored. Any other choice closes the ad for the
        // listener and empties the container.
        mTtFeedAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (enforce) {
                    return;
                }
                if (mIAdListener != null) {
                    mIAdListener.onAdClosed();
                }
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mParams != null && mParams.getBannerContainer() != null) {
                            mParams.getBannerContainer().removeAllViews();
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        if (manager != null) {
            if (manager.isExpress()) {
                // The render listener must be set before render() below, because rendering results
                // come back only through it.
                mTtFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                    @Override
                    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                        String logMessage = "" + mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                        // The view is attached on the UI thread. mTtFeedAd is checked again
                        // inside, since destroy may have cleared it before the posted task runs.
                        ViewGroup bannerContainer = mParams.getBannerContainer();
                        if (null != bannerContainer) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mTtFeedAd == null || mTtFeedAd.getAdView() == null) {
                                        return;
                                    }
                                    View adView = mTtFeedAd.getAdView();
                                    if (null != adView) {
                                        // The view is detached from any earlier parent first,
                                        // because Android throws if a view that already has a
                                        // parent is added elsewhere.
                                        UIUtils.removeFromParent(adView);
                                        bannerContainer.removeAllViews();
                                        bannerContainer.addView(adView);
                                        String logMessage = "" + mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String logMessage = "" + mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                        // A render failure reaches the listener as onAdShowFailed carrying the
                        // SDK's code and message.
                        if (mIAdListener != null) {
                            mIAdListener.onAdShowFailed(new ErrorInfo(code, msg));
                        }
                    }

                    @Override
                    public void onAdClick() {
                        String logMessage = "" + mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        if (mIAdListener != null) {
                            mIAdListener.onAdClicked();
                        }

                        // Click tracking runs only when the mediation manager and its show eCPM
                        // info exist; the listener is notified either way.
                        if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                            MediationAdEcpmInfo showAdInfo = mTtFeedAd.getMediationManager().getShowEcpm();
                            if (showAdInfo != null) {
                                ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mParams.getAdType()), mPlacementId, showAdInfo.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                        AdPosTypeName.getInstance().getRealAdPos(mPlacementId), showAdInfo.getSlotId(), showAdInfo.getSdkName(), showAdInfo.getSdkName(),
                                        mParams.getEntrance());
                            }
                        }
                    }

                    @Override
                    public void onAdShow() {
                        String logMessage = "" + mPlacementId + ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        // On this path the show counters are bumped only when a mediation manager
                        // exists.
                        if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                            MediationAdEcpmInfo showEcpm = mTtFeedAd.getMediationManager().getShowEcpm();
                            AdShowCountCenter.getInstance().addADTypeShowCount(mParams.getAdType());
                            AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                            if (showEcpm != null) {
                                String mShowLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + mPlacementId
                                        + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + AdPosTypeName.getInstance().getRealAdPos(mPlacementId)
                                        + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getScenarioId()
                                        + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getRequestId()
                                        + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getEcpm();
                                // A new AdInfo replaces the static one. The scenario id is stored
                                // as a string platform id and the request id as the rit id.
                                mAdInfo = new AdInfo();
                                mAdInfo.setAdUnitId(mPlacementId);
                                mAdInfo.setAdPlatform(showEcpm.getSdkName());
                                mAdInfo.setAdNetworkPlatformId("" + showEcpm.getScenarioId());
                                mAdInfo.setAdNetworkRitId(showEcpm.getRequestId());
                                mAdInfo.setPreEcpm(showEcpm.getEcpm());
                                StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(), 5, ThirdAdTypeName.getType(showEcpm.getSdkName()), mPlacementId, 2);
                                // The today and total counts are read after the increments above,
                                // so the first show of the day reports a today count of 1.
                                ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mParams.getAdType()), mPlacementId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                        AdPosTypeName.getInstance().getRealAdPos(mPlacementId), showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName(),
                                        showEcpm.getSegmentId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mParams.getAdType()),
                                        AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                        mParams.getEntrance());
                            }
                        }
                        // onAdShowed is sent after tracking, even when no eCPM info was available.
                        if (mIAdListener != null) {
                            mIAdListener.onAdShowed();
                        }
                    }
                });
                // Starts express rendering; the outcome arrives in the listener installed above.
                mTtFeedAd.render();
            } else if (mParams.getCusStyleRenderFactory() != null) {
                // Uses the wrapper built during load, which carries the load-time listener, not
                // necessarily mIAdListener.
                renderNativeView(mParams, mNativeAdData);
            } else {
                // Builds the feed view synchronously here; when it returns null, nothing is
                // attached below.
                View feedView = FeedAdUtils.getFeedAdFromFeedInfo(mTtFeedAd, mActivity, null,
                        new TTNativeAd.AdInteractionListener() {

                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                String logMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                                if (mIAdListener != null) {
                                    mIAdListener.onAdClicked();
                                }
                                if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                                    MediationAdEcpmInfo showAdInfo = mTtFeedAd.getMediationManager().getShowEcpm();
                                    if (showAdInfo != null) {
                                        ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mParams.getAdType()), mPlacementId, showAdInfo.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId), showAdInfo.getSlotId(), showAdInfo.getSdkName(), showAdInfo.getSdkName(),
                                                mParams.getEntrance());
                                    }
                                }
                            }

                            // A creative click only builds a log string and notifies no listener.
                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                String logMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                String logMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                                // Here the counters are bumped before the manager check, so shows
                                // are counted even without eCPM info, unlike the express path.
                                AdShowCountCenter.getInstance().addADTypeShowCount(mParams.getAdType());
                                AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                                if (mTtFeedAd != null && mTtFeedAd.getMediationManager() != null) {
                                    MediationAdEcpmInfo showEcpm = mTtFeedAd.getMediationManager().getShowEcpm();
                                    if (showEcpm != null) {
                                        String mShowLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + mPlacementId
                                                + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getSdkName()
                                                + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getScenarioId()
                                                + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getRequestId()
                                                + ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + showEcpm.getEcpm();
                                        mAdInfo = new AdInfo();
                                        mAdInfo.setAdUnitId(mPlacementId);
                                        mAdInfo.setAdPlatform(showEcpm.getSdkName());
                                        mAdInfo.setAdNetworkPlatformId("" + showEcpm.getScenarioId());
                                        mAdInfo.setAdNetworkRitId(showEcpm.getRequestId());
                                        mAdInfo.setPreEcpm(showEcpm.getEcpm());
                                        StaticsUtils.commonTrackAdEvent(showEcpm.getEcpm(), 5, ThirdAdTypeName.getType(showEcpm.getSdkName()), mPlacementId, 2);
                                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mParams.getAdType()), mPlacementId, showEcpm.getEcpm(), AdPosTypeName.getInstance().getAdPosName(mPlacementId),
                                                AdPosTypeName.getInstance().getRealAdPos(mPlacementId), showEcpm.getSlotId(), showEcpm.getSdkName(), showEcpm.getSdkName(),
                                                showEcpm.getSegmentId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mParams.getAdType()),
                                                AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId),
                                                mParams.getEntrance());

                                    }
                                }
                                if (mIAdListener != null) {
                                    mIAdListener.onAdShowed();
                                }
                            }

                        });
                // Attaching is posted to the UI thread; the container is emptied so only this view
                // remains inside it.
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (feedView != null) {
                            UIUtils.removeFromParent(feedView);
                            mParams.getBannerContainer().removeAllViews();
                            mParams.getBannerContainer().addView(feedView);
                        }
                    }
                });
            }
        }
    }
}
