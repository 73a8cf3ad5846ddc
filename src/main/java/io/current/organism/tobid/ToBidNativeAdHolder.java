/*
 * Wraps the WindMill native ad SDK behind the BaseAdLoader contract. loadAfterInit requests one
 * native ad for a placement, and showAfterLoad/showAd renders the first returned ad data into the
 * banner container taken from the holder params. Loading stores the params, placement id,
 * listener, SDK ad object and first ad data in fields that showing, the interaction callbacks and
 * the getters read later, so a load must succeed before showAd can render anything. Exposure and
 * click callbacks forward to the IAdListener and report counts and eCPM through AdShowCountCenter,
 * StaticsUtils and ThinkTrackUtils. Requests, load responses and per-source load failures are
 * tracked as well.
 */
package io.current.organism.tobid;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.windmill.sdk.WMAdSourceStatusListener;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.base.WMAdapterError;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;

import io.current.organism.ErrorInfo;
import io.current.organism.config.AdShowCountCenter;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.consts.AdTypeName;
import io.current.organism.consts.ThirdAdTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.model.AdInfo;
import io.current.organism.model.BaseAdLoader;
import io.current.organism.model.PreAdInfo;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.utils.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.log.core.ByteStringDecoder;

import nu.vellania.catalyst.base.track.ThinkTrackUtils;

import garranor.osrket.scription.StaticsUtils;

/**
 * Each instance holds the state of one load/show cycle, and a new load on the same instance
 * overwrites it. The exception is mAdInfo, which is static: every holder shares it, so it always
 * holds the most recent exposure from any instance.
 */
public class ToBidNativeAdHolder extends BaseAdLoader {
    private static final String TAG = ByteStringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Taken from the params at the start of each load. The express show path adds its view here;
     * the non-express path checks this field but adds to mParams.getBannerContainer(), which is
     * the same object set in that load.
     */
    private ViewGroup mBannerContainer;
    /**
     * The SDK ad object is created anew by each load and stays null before the first one.
     * Callbacks check it before tracking, getAd returns it and destroy releases it.
     */
    private WMNativeAd mTtFeedAd;
    private Activity mActivity;
    /**
     * Replaced on every exposure whose SDK info is non-null, and shared by all holders because it
     * is static.
     */
    private static AdInfo mAdInfo;
    /**
     * The first entry of the SDK's native ad data list after a successful load. If that list comes
     * back empty, this keeps whatever an earlier load on this instance stored.
     */
    private WMNativeAdData mNativeAdData;
    private AdHolderParams mParams;
    private String mPlacementId;
    /**
     * Built from the SDK's valid ad caches when a load succeeds. It stays null until a load finds
     * a non-empty cache list.
     */
    private PreAdInfo mPreAdInfo;

    /**
     * 绑定广告行为事件监听器
     */
    private void bindListener(WMNativeAdData data) {
        // showAd calls this before render or connectAdToView, so exposure and click events reach
        // this listener for the ad being shown.
        data.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADExposed(com.windmill.sdk.models.AdInfo adInfo) {
                String logLabel = mPlacementId + ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                // Counting and tracking need both the SDK ad object and non-null SDK info. The
                // listener below is notified even when they are skipped.
                if (mTtFeedAd!=null){
                    // The type and position counters are bumped before trackAdShow reads the today
                    // and total counts, so the figures it reports already include this exposure's
                    // add.
                    AdShowCountCenter.getInstance().addADTypeShowCount(mParams.getAdType());
                    AdShowCountCenter.getInstance().addADPositionShowCount(mPlacementId);
                    if (adInfo!=null){
                        String log = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + mPlacementId + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + AdPosTypeName.getInstance().getRealAdPos(mPlacementId) + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.getPlacementId() + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.getNetworkPlacementId() + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.geteCPM();
                        // A fresh AdInfo replaces the shared static one. The SDK placement id is
                        // turned into a String by concatenation, and the network placement id
                        // becomes the rit id.
                        mAdInfo = new AdInfo();
                        mAdInfo.setAdUnitId(mPlacementId);
                        mAdInfo.setAdPlatform(adInfo.getNetworkName());
                        mAdInfo.setAdNetworkPlatformId(adInfo.getPlacementId()+"");
                        mAdInfo.setAdNetworkRitId(adInfo.getNetworkPlacementId());
                        mAdInfo.setPreEcpm(adInfo.geteCPM());
                        // Reports the exposure eCPM together with the network type that
                        // ThirdAdTypeName maps from the network name.
                        StaticsUtils.commonTrackAdEvent(adInfo.geteCPM(), 5, ThirdAdTypeName.getType(adInfo.getNetworkName()), mPlacementId, 2);
                        ThinkTrackUtils.trackAdShow(AdTypeName.getValue(mParams.getAdType()), mPlacementId, adInfo.geteCPM(), AdPosTypeName.getInstance().getAdPosName(mPlacementId), AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(),adInfo.getNetworkName(),adInfo.getGroupId(), AdShowCountCenter.getInstance().getTodayADTypeShowCount(mParams.getAdType()), AdShowCountCenter.getInstance().getTotalADTypeShowCount(mParams.getAdType()), AdShowCountCenter.getInstance().getTodayADPosIdShowCount(mPlacementId), AdShowCountCenter.getInstance().getTotalADPosShowCount(mPlacementId), mParams.getEntrance());
                    }
                }
                // onAdShowed fires on every exposure, whether or not the tracking block above ran.
                if (mIAdListener != null) {
                    mIAdListener.onAdShowed();
                }
            }

            @Override
            public void onADError(com.windmill.sdk.models.AdInfo adInfo, WindMillError error) {
                String message = mPlacementId + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage();
                // The SDK error's code and message are copied into an ErrorInfo so the listener
                // sees the show failure in the app's own error type.
                if (mIAdListener != null) {
                    mIAdListener.onAdShowFailed(new ErrorInfo(error.getErrorCode(), error.getMessage()));
                }
            }

            @Override
            public void onADRenderSuccess(com.windmill.sdk.models.AdInfo adInfo, View view, float width, float height) {
                String logContent = mPlacementId + ByteStringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public void onADClicked(com.windmill.sdk.models.AdInfo adInfo) {
                String logText = mPlacementId + ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                // The listener hears the click first. Click tracking then needs both the ad object
                // and non-null SDK info.
                if (mIAdListener != null) {
                    mIAdListener.onAdClicked();
                }
                if (mTtFeedAd!=null && adInfo!=null){
                    ThinkTrackUtils.trackAdClick(AdTypeName.getValue(mParams.getAdType()), mPlacementId, adInfo.geteCPM(),AdPosTypeName.getInstance().getAdPosName(mPlacementId),AdPosTypeName.getInstance().getRealAdPos(mPlacementId), adInfo.getNetworkPlacementId(), adInfo.getNetworkName(),adInfo.getNetworkName(),mParams.getEntrance());
                }
            }
        });
        // Ad pattern type 4 carries media playback events
        if (data.getAdPatternType() == 4) {
            // The media callbacks only build local strings. They change no fields and call no
            // listener.
            data.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoStart() {
                    String log = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logContent = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onVideoPause() {
                    String logTag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logContent = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onVideoResume() {
                    String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logDescription = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onVideoCompleted() {
                    String logLabel = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logName = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onVideoError(WindMillError error) {
                    String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String errorLabel = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.toString();
                }

                @Override
                public void onVideoLoad() {
                    String label = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }
            });
        }
        // Interaction type 1 reports app download progress
        if (data.getInteractionType() == 1) {
            // Like the media callbacks, the download progress callbacks change no state and notify
            // no listener.
            data.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                @Override
                public void onIdle() {
                    String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onDownloadActive(long total, long current, String fileName, String appName) {
                    String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onDownloadPaused(long total, long current, String fileName, String appName) {
                    String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onDownloadFailed(long total, long current, String fileName, String appName) {
                    String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onDownloadFinished(long total, String fileName, String appName) {
                    String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                }
            });
        }
        // Of the dislike callbacks, only onSelected acts, and only when its boolean argument is
        // true.
        data.setDislikeInteractionCallback(mActivity, new WMNativeAdData.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
            }

            @Override
            public void onSelected(int i, String s, boolean b) {
                String logKey = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + i + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + s + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + b;
                // A true flag closes the ad: the listener gets onAdClosed, then the container is
                // emptied. A false flag leaves both alone.
                if (b) {
                    if (mIAdListener != null) {
                        mIAdListener.onAdClosed();
                    }
                    // The view removal is posted through ThreadUtils.runInUIThread because view
                    // changes belong on the UI thread. mParams and its container are null-checked
                    // inside the posted task.
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mParams != null && mParams.getBannerContainer() != null) {
                                mParams.getBannerContainer().removeAllViews();
                            }
                        }
                    });
                }
            }

            @Override
            public void onCancel() {
                String logLabel = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String content = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
            }
        });
    }

    /**
     * 加载原生广告
     */
    private void loadInteractionFullAd(final Activity activity, final String innerAdPos, final AdHolderParams adHolderParams, final IAdListener iAdListener) {
        // adHolderParams is dereferenced here, so it must be non-null. The container is cleared on
        // the UI thread so an earlier ad is not left on screen while the new one loads.
        mBannerContainer = adHolderParams.getBannerContainer();
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (null != mBannerContainer) {
                    mBannerContainer.removeAllViews();
                }
            }
        });
        mParams = adHolderParams;
        mPlacementId = innerAdPos;
        // Only the first listener is kept in the field, and showAd and the interaction callbacks
        // use it. The load callbacks below use the iAdListener parameter directly, so a later load
        // reports its own load result but its show events go to the first listener.
        if (mIAdListener==null)
            mIAdListener = iAdListener;
        // The SDK is asked for realAdPos, while innerAdPos is kept for counting and tracking.
        String realAdPos = AdPosTypeName.getInstance().getRealAdPos(innerAdPos);
        if (mParams==null){
            mParams.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mParams.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup bannerContainer = mParams.getBannerContainer();
        if (bannerContainer!=null){
            ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
            if (layoutParams!=null){
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                int marginStart = marginLayoutParams.getMarginStart();
                int marginEnd = marginLayoutParams.getMarginEnd();
                int paddingStart = bannerContainer.getPaddingStart();
                int paddingEnd = bannerContainer.getPaddingEnd();
                int paddingBottom = bannerContainer.getPaddingBottom();
                int paddingTop = bannerContainer.getPaddingTop();
            }
        }
        float viewWidth;
        String styleLog = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + (mParams.getAdStyleType() == 1);
        // Both branches take the width from the params. Style type 2 also reads the container's
        // height, which requires bannerContainer to be non-null.
        if (mParams.getAdStyleType() == 2){
            viewWidth = mParams.getWidth();
            int containerHeight = bannerContainer.getHeight();
        }else{
            viewWidth = mParams.getWidth();
        }
        // Extra options passed with the native ad request
        Map<String, Object> localExtras = new HashMap<>();
        // viewWidth is boxed as a Float under the first key and 0 as an Integer under the second.
        // For example, a params width of 360 is sent as 360.0f.
        localExtras.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), viewWidth);
        localExtras.put(ByteStringDecoder.decode(new byte[] {}, new byte[] {}), 0);
        // Builds the request for realAdPos with an empty second argument and a count of 1, so the
        // SDK is asked for a single ad.
        WMNativeAdRequest request = new WMNativeAdRequest(realAdPos, "", 1, localExtras);
        mTtFeedAd = new WMNativeAd(activity, request);
        mTtFeedAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
            @Override
            public void onError(WindMillError error, String placementId) {
                String msg = innerAdPos + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.getErrorCode() + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage();
                // A load failure goes to the parameter listener as the SDK message only. The error
                // code reaches tracking, not the listener.
                if (iAdListener != null) {
                    iAdListener.onAdFailed(error.getMessage());
                }
                if (mTtFeedAd!=null){
                    // Tracked as a failed response, with the SDK-reported placement id, the error
                    // code and the message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(mParams.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos),AdPosTypeName.getInstance().getRealAdPos(innerAdPos),placementId,"",false, error.getErrorCode(), error.getMessage());
                }
            }

            @Override
            public void onFeedAdLoad(String placementId) {
                String log = innerAdPos + ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                // A successful load forces the container visible. This assumes the params still
                // hold a non-null container.
                if (mParams.getBannerContainer().getVisibility() != View.VISIBLE) {
                    mParams.getBannerContainer().setVisibility(View.VISIBLE);
                }
                List<WMNativeAdData> nativeADDataList = mTtFeedAd.getNativeADDataList();
                // Only the first ad data is kept, and any further entries in the list are ignored.
                if (nativeADDataList!=null&&nativeADDataList.size()>0){
                    mNativeAdData = nativeADDataList.get(0);
                }
                if (mTtFeedAd!=null){
                  if (mTtFeedAd!=null && !CollectionUtils.isEmpty(mTtFeedAd.checkValidAdCaches())){
                      // The non-empty valid cache list is passed to the inherited
                      // getTobidHighEcpmAdInfo, and its result becomes the PreAdInfo exposed by
                      // getPreAdInfo.
                      mPreAdInfo = getTobidHighEcpmAdInfo(mTtFeedAd.checkValidAdCaches());
                      String logEcpm = innerAdPos + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + mPreAdInfo.getPreEcpm();
                  }
                    // A successful response is tracked with code 0 and a null message.
                    ThinkTrackUtils.trackAdResponse(AdTypeName.getValue(mParams.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos),AdPosTypeName.getInstance().getRealAdPos(innerAdPos),placementId,"",true,0,null);
                }
                // onAdLoaded comes after mNativeAdData and mPreAdInfo are set, so a listener that
                // calls showAfterLoad inside this callback finds the ad ready to render.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                }
                if (mNativeAdData != null) {
                    String adType = mNativeAdData.isExpressAd() ? ByteStringDecoder.decode(new byte[] {}, new byte[] {}) : ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + innerAdPos + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adType;
                }
            }
        });
        // Of the per-source bidding and load callbacks, only onAdSourceLoadFailed reports to
        // tracking. The others only build local strings.
        mTtFeedAd.setAdSourceStatusListener(new WMAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo==null){
                    String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    return;
                }
                String minfo_start = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.toString();
            }

            @Override
            public void onAdSourceBiddingSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo==null){
                    String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    return;
                }
                String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.toString();
            }

            @Override
            public void onAdSourceBiddingFailed(com.windmill.sdk.models.AdInfo adInfo, WMAdapterError error) {
                // The failure is skipped early unless both the SDK info and the adapter error are
                // present, since both are read below.
                if (adInfo==null||error==null){
                    String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    return;
                }
                String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String msg = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.toString() + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.getErrorCode() + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage();
            }

            @Override
            public void onAdSourceLoadStart(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo==null){
                    String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    return;
                }
                String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.toString();
            }

            @Override
            public void onAdSourceLoadSuccess(com.windmill.sdk.models.AdInfo adInfo) {
                if (adInfo==null){
                    String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    return;
                }
                String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String msg = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.toString();
            }

            @Override
            public void onAdSourceLoadFailed(com.windmill.sdk.models.AdInfo adInfo, WMAdapterError error) {
                if (adInfo==null||error==null){
                    String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    String logMessage = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                    return;
                }
                String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
                String message = ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + adInfo.toString() + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.getErrorCode() + ByteStringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage();
                // Each failing ad source is tracked separately, with its network placement id and
                // network name.
                ThinkTrackUtils.trackAdSourceLoadFail(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos),AdPosTypeName.getInstance().getRealAdPos(innerAdPos),adInfo.getNetworkPlacementId(),adInfo.getNetworkName(),false,error.getErrorCode(),error.getMessage());
            }
        });
        // The request is tracked after loadAd has been called and the source listener set.
        ThinkTrackUtils.trackAdRequest(AdTypeName.getValue(adHolderParams.getAdType()), innerAdPos, AdPosTypeName.getInstance().getAdPosName(innerAdPos),AdPosTypeName.getInstance().getRealAdPos(innerAdPos));
    }

    @Override
    public void preLoadAd(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener iAdListener) {

    }

    @Override
    public void loadAfterInit(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener iAdListener) {
        // Starts a full load that replaces this instance's ad object, params and placement id.
        loadInteractionFullAd(activity, innerAdPos, adHolderParams, iAdListener);
    }

    @Override
    public void showAfterLoad(Activity activity) {
        String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
        // Rendering happens in showAd, so callers holding the holder can also call showAd
        // directly.
        showAd(activity);
    }

    public  void showAd(Activity activity) {
        // With no ad data, or data the SDK does not report ready, the stored listener gets
        // onAdFailed and nothing is rendered.
        if (mNativeAdData == null || !mNativeAdData.isReady()) {
            String tag = ByteStringDecoder.decode(new byte[] {}, new byte[] {});
            if (null != mIAdListener) {
                mIAdListener.onAdFailed(ByteStringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (mNativeAdData!=null){
            // Express ads render themselves. Listeners are bound first, then render, and the
            // express view replaces the container's contents on the calling thread without being
            // posted.
            if (mNativeAdData.isExpressAd()){
                bindListener(mNativeAdData);
                mNativeAdData.render();
                View expressAdView = mNativeAdData.getExpressAdView();
                if (null != mBannerContainer) {
                    mBannerContainer.removeAllViews();
                    mBannerContainer.addView(expressAdView);
                }
            }else {
                // Non-express ads are attached to a WMNativeAdContainer through
                // TobidNativeAdRender. The container is added to the screen in a task posted to
                // the UI thread.
                final WMNativeAdContainer windContainer = new WMNativeAdContainer(activity);
                TobidNativeAdRender windMillAdRender = new TobidNativeAdRender();
                bindListener(mNativeAdData);
                mNativeAdData.connectAdToView(activity, windContainer, windMillAdRender);
                ThreadUtils.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mBannerContainer) {
                            // Old views are removed before windContainer is added, so the banner
                            // shows only this ad.
                            mParams.getBannerContainer().removeAllViews();
                            mParams.getBannerContainer().addView(windContainer);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void destroy() {
        // The ad data is released before the SDK ad object. Neither field is cleared, so getAd and
        // isGroMoreRewardAdReady still reach the destroyed objects afterward.
        if (null != mNativeAdData) {
            mNativeAdData.destroy();
        }
        if (null != mTtFeedAd) {
            mTtFeedAd.destroy();
        }
    }

    @Nullable
    @Override
    public Object getAd() {
        // Returns the SDK ad object of the latest load, or null before any load.
        return mTtFeedAd;
    }

    @Nullable
    @Override
    public AdInfo getAdInfo() {
        // Returns the shared static exposure info, which may come from another holder's exposure
        // or be null before any exposure.
        return mAdInfo;
    }

    @Nullable
    @Override
    public PreAdInfo getPreAdInfo() {
        // Null until a load has found a non-empty list of valid caches.
        return mPreAdInfo;
    }

    @Override
    public Boolean isGroMoreRewardAdReady() {
        // Readiness comes from the first ad data of the latest load. The method reports false
        // before any load succeeds.
        if (mNativeAdData != null) {
            return mNativeAdData.isReady();
        }
        return false;
    }
}
