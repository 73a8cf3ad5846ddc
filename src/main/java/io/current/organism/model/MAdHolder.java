/*
 * Wraps one ad slot's load-and-show cycle and keeps its state. load stores the position and
 * parameters and waits for SDK init if needed, calling load again from the init callback. It then
 * checks audit mode and the OSS switch, picks a concrete BaseAdLoader by ad type and the ToBid
 * flag, starts loading and marks the state Loading. show repeats the gating checks and may swap an
 * interstitial loader for the high-eCPM pool's loader before calling showAfterLoad. Most getters
 * delegate to mAdLoader and return null or false until load has created one.
 */
package io.current.organism.model;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.IMediationPreloadRequestInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;

import io.current.organism.ErrorInfo;
import io.current.organism.GromoreAdSdk;
import io.current.organism.adcache.AdHighEcpmPoolLoader;
import io.current.organism.config.MTTAdManagerHolder;
import io.current.organism.config.TobidSdkManager;
import io.current.organism.consts.AdPosTypeName;
import io.current.organism.listener.IAdListener;
import io.current.organism.listener.OnAdClickEvent;
import io.current.organism.model.result.AdHolderParams;
import io.current.organism.preload.PreloadAdState;
import io.current.organism.preload.proxy.SimpleAdListenerProxy;
import io.current.organism.tobid.ToBidInsertAdHolder;
import io.current.organism.tobid.ToBidNativeAdHolder;
import io.current.organism.tobid.ToBidRewardHolder;
import io.current.organism.tobid.ToBidSplashHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.config.ConfigManager;

public class MAdHolder {
    private String innerAdPos;
    private AdHolderParams mAdHolderParams;

    private String mUserId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public OnAdClickEvent mOnAdClickEvent;
    private BaseAdLoader mAdLoader;
    private boolean isAdOpened = true;
    /**
     * A copy-on-write list lets the SimpleAdListenerProxy iterate over it while listeners are
     * still being added; a list keeps duplicates, so adding the same listener twice registers it
     * twice.
     */
    private List<IAdListener> listeners = new CopyOnWriteArrayList<>();
    private IAdListener mIAdListener;
    /**
     * Starts as Init; load moves it to UN_INIT while the SDK initializes, back to Init, then to
     * Loading, and destroy sets Destroy.
     */
    private PreloadAdState mLoadState = PreloadAdState.Init;

    public void addAdListener(IAdListener adListener) {
        listeners.add(adListener);
    }

    /**
     * 拦截当前AdLoader的Listener，转发给所有已添加的监听
     */
    private void interceptListener(IAdListener iAdListener) {
        // Does nothing unless the pool holds a cached loader. Otherwise it registers the listener
        // and installs on mAdLoader a proxy built from the pool loader's own listener plus every
        // registered listener. show calls this right after compare has replaced mAdLoader, so the
        // proxy lands on whichever loader won.
        BaseAdLoader highestEcpmCache = AdHighEcpmPoolLoader.INSTANCE.getHighestEcpmCache();
        //高价缓存池中有广告时才拦截
        if (highestEcpmCache != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            addAdListener(iAdListener);
            SimpleAdListenerProxy proxy = new SimpleAdListenerProxy(highestEcpmCache.getIAdListener(), listeners);
            mAdLoader.setAdListener(proxy);
        }

    }

    private void loadListAdWithCallback(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener iAdListener) {
        // The load goes ahead only once the SDK is initialized; otherwise it returns and the
        // listener is never called.
        if (GromoreAdSdk.isHasInit()) {
            mAdLoader.loadAfterInit(activity, innerAdPos, adHolderParams, iAdListener);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public void destroy() {
        /* 有mAdLoader时，广告状态变更为Destroy并销毁*/
        if (null != mAdLoader) {
            if (null != mAdLoader) {
                // The state is set before the loader is destroyed, and the loader reference is
                // kept, so the getters still delegate to it afterwards.
                setLoadState(PreloadAdState.Destroy);
                mAdLoader.destroy();
            }
        }
    }

    /**
     * 当前AdLoader的广告对象
     */
    @Nullable
    public Object getAd() {
        if (null != mAdLoader) {
            return mAdLoader.getAd();
        }
        return null;
    }

    /**
     * 三方广告对象信息
     */
    @Nullable
    public AdInfo getAdInfo() {
        if (null != mAdLoader) {
            return mAdLoader.getAdInfo();
        }
        return null;
    }

    public String getAdPosId() {
        return innerAdPos;
    }

    public PreloadAdState getLoadState() {
        return mLoadState;
    }

    /**
     * 三方广告预请求信息
     */
    @Nullable
    public PreAdInfo getPreAdInfo() {
        if (null != mAdLoader) {
            return mAdLoader.getPreAdInfo();
        }
        return null;
    }

    /**
     * 获取当前的AdLoader
     */

    @Nullable
    public BaseAdLoader getSuccessAdLoader() {
        if (null != mAdLoader) {
            return mAdLoader;
        }
        return null;
    }

    public void init() {

    }

    public Boolean isGroMoreRewardAdReady() {
        if (mAdLoader == null) {
            return false;
        } else {
            return mAdLoader.isGroMoreRewardAdReady();
        }
    }

    /**
     * 获取时是否是从池中所获得广告
     */
    public boolean isHighEcpmPoolCache() {
        if (null != mAdLoader) {
            return mAdLoader.isHighEcpmPoolCache();
        }
        return false;
    }

    /**
     * @param iAdListener 需要加载广告位置的回调
     *                    oss广告加载
     */
    public void load(Activity activity, String innerAdPos, AdHolderParams adHolderParams, IAdListener iAdListener) {
        // Stored before the init check, so getAdPosId already answers while load waits for
        // initialization.
        this.innerAdPos = innerAdPos;
        this.mAdHolderParams = adHolderParams;

        // While the SDK is not initialized the state becomes UN_INIT and init is started with the
        // ToBid or the MTTAdManagerHolder manager. On success load runs again with the same
        // arguments and passes this check; on failure onAdFailed is called on the listener without
        // a null check.
        if (!GromoreAdSdk.isHasInit()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            setLoadState(PreloadAdState.UN_INIT);
            if (GromoreAdSdk.isUseToBid()) {
                TobidSdkManager.init(activity, GromoreAdSdk.INSTANCE.getAdConfigParams(), new MTTAdManagerHolder.InitCallback() {
                    @Override
                    public void success() {
                        MAdHolder.this.load(activity, innerAdPos, adHolderParams, iAdListener);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        iAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } else {
                MTTAdManagerHolder.init(activity.getApplication(), GromoreAdSdk.INSTANCE.getAdConfigParams(), new MTTAdManagerHolder.InitCallback() {
                    @Override
                    public void success() {
                        MAdHolder.this.load(activity, innerAdPos, adHolderParams, iAdListener);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        iAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
            return;
        }
        // Each load resets the state to Init.
        setLoadState(PreloadAdState.Init);

        // In audit mode no loader is created and the listener, when present, receives
        // onAdShowFailed with code -1.
        if (GromoreAdSdk.isAuditMode()) {
            if (iAdListener != null) {
                iAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        //OSS开关关闭时不加载
        if (!ConfigManager.isSwitchOSS()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        int adType = adHolderParams.getAdType();
        // Type 1 becomes a splash loader, 2 a native loader, 4 a reward-video loader and 6 an
        // interstitial full-screen loader. Each type uses its ToBid variant when isUseToBid is
        // set.
        switch (adType) {
            case 1: {
                if (GromoreAdSdk.isUseToBid()) {
                    mAdLoader = new ToBidSplashHolder();
                } else {
                    mAdLoader = new MSplashAdHolder();
                }
                break;
            }
            case 2: {
                if (GromoreAdSdk.isUseToBid()) {
                    mAdLoader = new ToBidNativeAdHolder();
                } else {
                    mAdLoader = new MNativeAdHolder();
                }
                break;
            }
            case 4: {
                if (GromoreAdSdk.isUseToBid()) {
                    mAdLoader = new ToBidRewardHolder();
                } else {
                    mAdLoader = new MRewardVideoAdHolder();
                }
                break;
            }
            case 6: {
                if (GromoreAdSdk.isUseToBid()) {
                    mAdLoader = new ToBidInsertAdHolder();
                } else {
                    mAdLoader = new MInterstitialFullAdHolder();
                }
                break;
            }
        }
        // Kept so that show can report audit failures to it and interceptListener can register it
        // with the proxy.
        mIAdListener = iAdListener;

        // Non-splash types go through loadListAdWithCallback, which checks init again; splash
        // calls loadAfterInit directly because init was already checked above.
        if (adType != 1) {
            loadListAdWithCallback(activity, innerAdPos, adHolderParams, iAdListener);
        } else {
            mAdLoader.loadAfterInit(activity, innerAdPos, adHolderParams, iAdListener);
        }
        // Loading is set once the request has started, not when it completes.
        setLoadState(PreloadAdState.Loading);
    }

    /**
     * 预加载三方广告
     *
     * @param activity 用于预加载的Activity
     */
    public void preLoadAd(Activity activity) {
        // A null activity returns before any preload request is built.
        if (activity == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        //开屏预加载
        AdSlot adSlotSplash = new AdSlot.Builder().build();
        List<String> splashIds = AdPosTypeName.getInstance().getRealAdPosByType(1);
        MediationPreloadRequestInfo splashPreloadRequestInfo = new MediationPreloadRequestInfo(3, adSlotSplash, splashIds);

        //激励视频预加载
        AdSlot adSlotVideo = new AdSlot.Builder().build();
        List<String> videoIds = AdPosTypeName.getInstance().getRealAdPosByType(4);
        MediationPreloadRequestInfo videoPreloadRequestInfo = new MediationPreloadRequestInfo(7, adSlotVideo, videoIds);

        //全屏预加载
        AdSlot adSlotIns = new AdSlot.Builder().build();
        List<String> fullIds = AdPosTypeName.getInstance().getRealAdPosByType(6);
        MediationPreloadRequestInfo insPreloadRequestInfo = new MediationPreloadRequestInfo(8, adSlotIns, fullIds);

        //信息流预加载
        AdSlot adSlotInfo = new AdSlot.Builder().build();
        List<String> infoIds = AdPosTypeName.getInstance().getRealAdPosByType(2);
        MediationPreloadRequestInfo infoPreloadRequestInfo = new MediationPreloadRequestInfo(5, adSlotInfo, infoIds);

        List<IMediationPreloadRequestInfo> list = new ArrayList<>();
        list.add(splashPreloadRequestInfo);
        list.add(videoPreloadRequestInfo);
        list.add(insPreloadRequestInfo);
        list.add(infoPreloadRequestInfo);

        // All four requests go to the mediation manager in one batch preload call.
        TTAdSdk.getMediationManager().preload(activity, list, 5, 5);

    }

    public void setAdOpened(boolean adOpened) {
        isAdOpened = adOpened;
    }

    /**
     * Only forwards the flag; nothing happens before load has created a loader.
     */
    public void setHighEcpmPoolCache() {
        if (null != mAdLoader) {
            mAdLoader.setHighEcpmPoolCache();
        }
    }

    public void setLoadState(PreloadAdState loadState) {
        mLoadState = loadState;
    }

    public void setOnAdClickEvent(OnAdClickEvent mOnAdClickEvent) {
        this.mOnAdClickEvent = mOnAdClickEvent;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * 展示广告；插屏全屏广告在非全屏参数下，会先与高价缓存池中的广告比较，再展示
     */
    public void show(Activity activity) {
        // Applies the same gates as load, in a different order: init, then the OSS switch, then
        // audit mode. Unlike load, it does not start SDK init and just returns.
        if (!GromoreAdSdk.isHasInit()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        if (!ConfigManager.isSwitchOSS()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        if (GromoreAdSdk.isAuditMode()) {
            if (null != mIAdListener) {
                mIAdListener.onAdShowFailed(new ErrorInfo(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // For an interstitial loader, when the pool holds a cached loader and the params are not
        // full-screen, compare picks between the pool loader and the current one. The result
        // replaces mAdLoader, and the listener is rerouted through interceptListener. In the
        // full-screen case the current loader is kept.
        if (mAdLoader instanceof MInterstitialFullAdHolder) {
            AdHighEcpmPoolLoader instance = AdHighEcpmPoolLoader.INSTANCE;
            BaseAdLoader highestEcpmCache = instance.getHighestEcpmCache();
            if (highestEcpmCache != null) {
                if (mAdHolderParams.getFull()) {
                    // 1.直接展示当前的广告
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // 2. 更换OSS的AdLoader
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    mAdLoader = instance.compare(highestEcpmCache, mAdLoader);
                    interceptListener(mIAdListener);
                }
            }
        }

        // Follows the same pool comparison as above for the ToBid insert loader.
        if (mAdLoader instanceof ToBidInsertAdHolder) {
            AdHighEcpmPoolLoader instance = AdHighEcpmPoolLoader.INSTANCE;
            BaseAdLoader highestEcpmCache = instance.getHighestEcpmCache();
            if (highestEcpmCache != null) {
                if (mAdHolderParams.getFull()) {
                    // 1.直接展示当前的广告
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // 2. 更换OSS的AdLoader
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    mAdLoader = instance.compare(highestEcpmCache, mAdLoader);
                    interceptListener(mIAdListener);
                }
            }
        }

        // Without a loader, which is the case when load was never called or returned early,
        // nothing is shown.
        if (mAdLoader != null) {
            mAdLoader.showAfterLoad(activity);
        }

    }

}
