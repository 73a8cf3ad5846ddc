/*
 * Starts the WindMill ad SDK once per process with settings from a GromoreSdkBuilder and reports
 * the outcome to an MTTAdManagerHolder.InitCallback. Callers use the static init, which hands off
 * to doInit. doInit configures the shared WindMillAd object, attaches channel data, then calls
 * startWithAppId and waits for the SDK's listener. The static sInit flag is shared state: it turns
 * true only inside onInitSuccess, and later calls see it and answer success at once. A lazily
 * built singleton separately holds an audit-mode flag.
 */
package io.current.organism.config;

import android.content.Context;

import com.windmill.sdk.WMNetworkInitListener;
import com.windmill.sdk.WindMillAd;

import java.util.HashMap;
import java.util.Map;

import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.config.ConfigManager;
import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.utils.ChannelUtils;

public class TobidSdkManager {

    private static TobidSdkManager mInstance;
    /**
     * Public and writable; within this class it is set only by onInitSuccess and read by doInit
     * and isInit.
     */
    public static boolean sInit = false;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String OAID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 是否审核模式
     */
    private boolean sIsAuditMode = false;

    private static void doInit(Context context, GromoreSdkBuilder builder, MTTAdManagerHolder.InitCallback initCallback) {
        // Because sInit flips only when the SDK reports success, a call made while a start is
        // still pending, or after a failure, runs the whole setup and startWithAppId again.
        if (!sInit) {
            String app_id = StringDecoder.decode(new byte[]{}, new byte[]{}) + builder.getToBidAppId();
            WindMillAd ads = WindMillAd.sharedAds();
            // All options are applied to the shared instance before startWithAppId, so they are
            // already in place when the SDK starts.
            ads.setAdult(true);
            ads.setPersonalizedAdvertisingOn(true);
            ads.setSupportMultiProcess(true);
            ads.setWxOpenAppId(BaseParams.INSTANCE.getParams().getWxAppId());
            // Three custom entries: the channel read from the APK, the value from
            // ChannelUtils.getAChannel and the convert source from ConfigManager.
            Map<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannelFromApk(context));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getAChannel());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigManager.getConvertSource());
            WindMillAd.sharedAds().initCustomMap(map);
            ads.setDebugEnable(builder.isDebug());
            // The outcome is delivered through this listener rather than returned, so callers must
            // wait for initCallback instead of relying on init having returned.
            ads.startWithAppId(context, builder.getToBidAppId(), new WindMillAd.WindMillAdInitListener() {
                /**
                 * 初始化失败
                 */
                @Override
                public void onInitFailed(int errCode, String errMsg) {
                    // A null callback is allowed; failure leaves sInit false, so a later init call
                    // can retry.
                    if (initCallback != null) {
                        initCallback.fail(errCode, errMsg);
                    }
                    String init_reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg;
                }

                /**
                 * 初始化成功
                 */
                @Override
                public void onInitSuccess() {
                    // Set before the callback runs, so code inside success already sees isInit()
                    // as true.
                    sInit = true;
                    if (initCallback != null) {
                        initCallback.success();
                    }
                    String init_reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + ads.isInit();
                }
            });

            // Per-network events change neither sInit nor initCallback; only the overall listener
            // above decides success or failure.
            ads.setNetworkInitListener(new WMNetworkInitListener() {

                @Override
                public void onNetworkInitBefore(int platId, Object object) {
                    String platAdNetworkName = StringDecoder.decode(new byte[]{}, new byte[]{}) + platId + StringDecoder.decode(new byte[]{}, new byte[]{}) + object;
                }

                //初始化特定网络流量广告联盟失败
                @Override
                public void onNetworkInitFailed(int platId, int errorCode, String message) {
                    String platAdNetworkName = StringDecoder.decode(new byte[]{}, new byte[]{}) + platId + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                }

                //初始化特定网络流量广告联盟成功
                @Override
                public void onNetworkInitSuccess(int platId) {
                    String platAdNetworkName = StringDecoder.decode(new byte[]{}, new byte[]{}) + platId;
                }
            });
        } else {
            String app_id = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Already started: success is reported right away on the caller's thread, with no SDK
            // call.
            if (initCallback != null) {
                initCallback.success();
            }
        }
    }

    /**
     * 单例模式
     */
    public static TobidSdkManager getInstance() {
        // Created lazily on first call; the second null check inside the lock stops two threads
        // that both passed the first check from each creating an instance.
        if (mInstance == null) {
            synchronized (TobidSdkManager.class) {
                if (mInstance == null) {
                    mInstance = new TobidSdkManager();
                }
            }
        }
        return mInstance;
    }

    public static void init(Context context, GromoreSdkBuilder builder, MTTAdManagerHolder.InitCallback initCallback) {
        // Static entry point; it neither needs nor creates the singleton.
        doInit(context, builder, initCallback);
    }

    public static boolean isInit() {
        return sInit;
    }

    public boolean isAuditMode() {
        // Independent of sInit; it reports only what setIsAuditMode last stored.
        return sIsAuditMode;
    }

    public void setIsAuditMode(boolean isAuditMode) {
        this.sIsAuditMode = isAuditMode;
    }
}
