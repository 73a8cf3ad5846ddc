/*
 * Configures and starts the TTAdSdk mediation layer, and sends it user data for segmentation. init
 * forwards to doInit, which builds a TTAdConfig through buildV2Config and then starts the SDK
 * asynchronously. The shared static sInit flag is set only in the success callback.
 * getUserInfoForSegment assembles the segment profile used at startup and again by updateConfig
 * and updateConfig4Time, which call TTAdSdk.getMediationManager() directly without checking sInit.
 * Throughout, PayStatus.isRestricted() chooses between device-derived values and fixed substitutes
 * for identifiers, installed-app lists and privacy settings.
 */
package io.current.organism.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.qq.e.comm.managers.setting.GlobalSetting;

import io.current.organism.GromoreAdSdk;
import io.current.organism.utils.FileUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.log.core.PayStatus;
import ad.log.core.DeviceIdentifier;
import ad.log.core.StringDecoder;

import nu.vellania.catalyst.base.config.ConfigManager;
import nu.vellania.catalyst.base.utils.AppUtils;
import nu.vellania.catalyst.base.utils.CDateUtils;
import nu.vellania.catalyst.base.utils.ChannelUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static members hold the SDK state; the lazily created singleton carries only the audit-mode
 * flag.
 */
public class MTTAdManagerHolder {

    /**
     * Becomes true only inside the start success callback, so it stays false while start is
     * pending or after a failure; doInit reads it to decide whether to initialise again.
     */
    public static boolean sInit = false;
    /**
     * Key under which the OAID is passed to the mediation layer as a local extra in buildV2Config.
     */
    public final static String OAID_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first getInstance call.
     */
    private static MTTAdManagerHolder mInstance;
    /**
     * Instance field read and written only through isAuditMode and setIsAuditMode; the init path
     * here does not consult it.
     */
    private boolean sIsAuditMode = false;

    /**
     * Builds the config handed to TTAdSdk.init. It records the launch class on GromoreAdSdk, loads
     * an optional local JSON config and wires a custom controller. The anonymous overrides call
     * PayStatus.isRestricted() each time the SDK queries them, so their answers follow the status
     * at query time, not at build time.
     */
    private static TTAdConfig buildV2Config(Context context, final GromoreSdkBuilder gromoreSdkBuilder) {
        GromoreAdSdk.INSTANCE.setLaunchClazz(gromoreSdkBuilder.getLaunchClazz());

        // 获取本地配置文件
        String file4LocalConfig = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Stays null when the file name is empty or the content fails to parse;
        // setCustomLocalConfig then receives null.
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(file4LocalConfig)) {
            String json = FileUtils.getJson(file4LocalConfig, context);
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Set before the builder runs, so the setting is already in place when the SDK
        // initialises.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        // 构建注入设置
        final MediationPrivacyConfig mediationPrivacyConfig = new MediationPrivacyConfig() {

            @Override
            public List<String> getCustomAppList() {
                // With restricted status the SDK receives an empty list; otherwise it receives
                // every installed package reported by AppUtils.
                if (PayStatus.isRestricted()) {
                    return Collections.emptyList();
                }
                return AppUtils.getAllInstallPackage(context);
            }
        };
        // Passed to setLocalExtra with a single entry, the OAID under OAID_KEY, read once when the
        // config is built.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put(OAID_KEY, DeviceIdentifier.getOaid());

        return new TTAdConfig
                .Builder()
                .appId(gromoreSdkBuilder.getAppId())
                .appName(io.current.organism.utils.AppUtils.getAppName(context))
                .debug(gromoreSdkBuilder.isDebug())
                .allowShowNotify(false)
                .supportMultiProcess(true)
                .useMediation(true)
                .setMediationConfig(new MediationConfig.Builder()
                        // 注入本地扩展参数
                        .setLocalExtra(stringObjectMap)
                        // 注入本地配置文件
                        .setCustomLocalConfig(jsonObject)
                        // 注入开放数据
                        .setMediationConfigUserInfoForSegment(getUserInfoForSegment(context))
                        .build())
                // 设置自定义广告控制
                .customController(new TTCustomController() {

                    @Nullable
                    @Override
                    public String getAndroidId() {
                        // Defers to the SDK's default behaviour.
                        return super.getAndroidId();
                    }

                    @Nullable
                    @Override
                    public IMediationPrivacyConfig getMediationPrivacyConfig() {
                        return mediationPrivacyConfig;
                    }

                    @Override
                    public boolean alist() {
                        // Returns false unconditionally.
                        return false;
                    }

                    @Override
                    public boolean isCanUseWifiState() {
                        return super.isCanUseWifiState();
                    }

                    @Override
                    public String getMacAddress() {
                        // An empty MAC string is returned regardless of status.
                        return "";
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        // Phone-state access is refused in every mode.
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        // Android ID use is allowed only while status is not restricted.
                        return !PayStatus.isRestricted();
                    }

                    @Override
                    public boolean isCanUseLocation() {
                        // Location access is refused in every mode.
                        return false;
                    }

                    @Override
                    public Map<String, Object> userPrivacyConfig() {
                        // In restricted mode, each SDK call to this method writes
                        // conversion-optimisation info to GlobalSetting as a one-entry map set to
                        // false. It then returns a one-entry map whose value is 0. Otherwise the
                        // SDK's default map is returned.
                        if (PayStatus.isRestricted()) {
                            new BDAdConfig.Builder()
                                    .putExtraParam(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    )
                                    .putExtraParam(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Map<String, Boolean> map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    false);
                            GlobalSetting.setConvOptimizeInfo(map);
                            Map<String, Object> objectMap = new HashMap<>();
                            objectMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    0);
                            return objectMap;
                        }
                        return super.userPrivacyConfig();
                    }
                })
                .build();
    }

    /**
     * Calls TTAdSdk.init and then TTAdSdk.start. The result arrives through the callback, so
     * initialisation may not be finished when this method returns. A second call made while the
     * first start is still pending sees sInit false and runs init and start again.
     */
    private static void doInit(Context context, final GromoreSdkBuilder gromoreSdkBuilder, final InitCallback initCallback) {
        if (!sInit) {
            String initMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + gromoreSdkBuilder.getAppId();
            //init the TTAdSdk
            TTAdSdk.init(context, buildV2Config(context, gromoreSdkBuilder));
            //start the TTAdSdk
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    // Set before the callback is notified, so isInit() already reads true inside
                    // initCallback.success().
                    sInit = true;
                    if (initCallback != null) {
                        initCallback.success();
                    }

                    String successMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + TTAdSdk.isInitSuccess();
                }

                @Override
                public void fail(int code, String msg) {
                    // sInit stays false, so a later init call repeats the whole sequence.
                    if (initCallback != null) {
                        initCallback.fail(code, msg);
                    }

                    String failMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                }
            });
        } else {
            // Already initialised: success is reported immediately on the calling thread, and the
            // SDK is not touched.
            if (initCallback != null) {
                initCallback.success();
            }
        }
    }

    /**
     * Double-checked lazy creation guarded by the class lock.
     */
    public static MTTAdManagerHolder getInstance() {
        if (mInstance == null) {
            synchronized (MTTAdManagerHolder.class) {
                if (mInstance == null) {
                    mInstance = new MTTAdManagerHolder();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a fresh segment object on each call. User id and one custom entry come from
     * DeviceIdentifier.getDeviceId, unless status is restricted; then fixed strings are used. Age
     * is fixed at 999. Custom infos also carry two channel values and a tag chosen from
     * CDateUtils.getTimeRelation on the first-open time.
     */
    private static MediationConfigUserInfoForSegment getUserInfoForSegment(Context context) {
        // 构建开放数据
        MediationConfigUserInfoForSegment userInfo = new MediationConfigUserInfoForSegment();

        // 用户编号
        if (PayStatus.isRestricted()) {
            userInfo.setUserId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            userInfo.setUserId(DeviceIdentifier.getDeviceId(context));
        }

        // 用户性别
        userInfo.setGender(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 投放渠道/媒体标记
        userInfo.setChannel(ChannelUtils.getAChannel());

        // 二级渠道/子渠道标记
        userInfo.setSubChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 用户年龄
        userInfo.setAge(999);

        // 用户价值标签
        userInfo.setUserValueGroup(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 构建开放补充参数
        Map customInfos = new HashMap<>();

        // Same restricted switch as for the user id.
        if (PayStatus.isRestricted()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceIdentifier.getDeviceId(context));
        }
        customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ChannelUtils.getAChannel());
        customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ChannelUtils.getChannelFromApk(context));
        customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long firstOpenAppTime = ConfigManager.INSTANCE.getFirstOpenAppTime();
        // Results 1 and 2 each put their own entry. Result 0 and any other value fall to the
        // default branch; for example, a result of 5 takes the default entry.
        switch (CDateUtils.INSTANCE.getTimeRelation(firstOpenAppTime)) {
            case 1:
                customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 2:
                customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 0:
            default:
                customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + customInfos.toString();

        // The map is attached only after all entries are in, so the returned profile is complete.
        userInfo.setCustomInfos(customInfos);

        return userInfo;
    }

    /**
     * Public entry point; callback timing is described at doInit.
     */
    public static void init(Context context, GromoreSdkBuilder gromoreSdkBuilder, InitCallback initCallback) {
        doInit(context, gromoreSdkBuilder, initCallback);
    }

    /**
     * True only after a successful start has completed; false while start is pending or after a
     * failure.
     */
    public static boolean isInit() {
        return sInit;
    }

    /**
     * Rebuilds the segment profile, adds tier entries based on the first eCPM and pushes the
     * result to the running mediation manager. The custom infos are copied into a new HashMap
     * before entries are added.
     */
    public static void updateConfig(Context context) {
        MediationConfigUserInfoForSegment userInfo = getUserInfoForSegment(context);
        // 构建开放补充参数
        Map customInfos = new HashMap<>(userInfo.getCustomInfos());
        // Repeats the restricted switch for the identifier, plus the two channel entries.
        customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PayStatus.isRestricted() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : DeviceIdentifier.getDeviceId(context));
        customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getAChannel());
        customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannelFromApk(context));
        userInfo.setCustomInfos(customInfos);
        // Thresholds rise in steps of 10000 and are checked independently, re-reading getFirstEcpm
        // each time, so every threshold at or below the value adds its entry. For example, 35000
        // passes the 10000, 20000 and 30000 checks and skips the rest, while 9000 takes only the
        // below-10000 branch.
        if (GromoreAdSdk.getFirstEcpm() < 10000d) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (10000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (20000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (30000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (40000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (50000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (60000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (70000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (80000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (90000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (100000d <= GromoreAdSdk.getFirstEcpm()) {
            customInfos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String s1 = StringDecoder.decode(new byte[]{}, new byte[]{}) + customInfos.toString();

        userInfo.setCustomInfos(customInfos);
        // Hands the updated profile to the SDK's mediation manager for segmentation.
        TTAdSdk.getMediationManager().setUserInfoForSegment(userInfo);
    }

    /**
     * Pushes a freshly built profile without the eCPM tier entries that updateConfig adds.
     */
    public static void updateConfig4Time(Context context) {
        MediationConfigUserInfoForSegment userInfo = getUserInfoForSegment(context);
        TTAdSdk.getMediationManager().setUserInfoForSegment(userInfo);
    }

    /**
     * Receives the result of doInit. success may be called synchronously when already initialised,
     * or later from the SDK start callback; fail carries the SDK's code and message.
     */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public boolean isAuditMode() {
        return sIsAuditMode;
    }

    public void setIsAuditMode(boolean isAuditMode) {
        this.sIsAuditMode = isAuditMode;
    }
}
