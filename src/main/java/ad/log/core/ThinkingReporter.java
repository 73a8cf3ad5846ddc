/*
 * Sends app analytics to the ThinkingData SDK: init configures one shared SDK instance, registers
 * global super properties, turns on automatic event capture, identifies the user by product id
 * plus Android id, then flushes events queued before setup. Events tracked earlier wait in a
 * bounded FIFO queue, with the initialized flag deciding between queueing and sending. User
 * property reports read device, channel and config values, and reportUserInfo stores its last
 * payload in key-value storage so it only sends again when the payload changes. All property keys
 * and formats come from StringDecoder at runtime.
 */
package ad.log.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.thinkingdata.analytics.TDConfig;
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import nu.vellania.catalyst.base.account.bean.AttrUserInfo;
import nu.vellania.catalyst.base.config.ConfigManager;
import nu.vellania.catalyst.base.consts.BaseParams;
import nu.vellania.catalyst.base.product.ProductUtils;
import nu.vellania.catalyst.base.utils.ChannelUtils;
import nu.vellania.catalyst.base.utils.ContextUtil;
import nu.vellania.catalyst.base.utils.KeyValueUtils;
import nu.vellania.catalyst.base.utils.TestUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingReporter {

    /**
     * Null until init succeeds; the reporting methods return early while it is null, but
     * trackEvent and trackEventWithProps check initialized instead.
     */
    public static ThinkingAnalyticsSDK sdk;

    /**
     * Created lazily by isNewDay on first use and then reused for all later calls.
     */
    public static SimpleDateFormat dateFormat;

    /**
     * Repeat calls after success, and calls with an empty id or server URL, do nothing. The
     * first-open time is stored before the SDK exists. The SDK is built, then super properties,
     * auto-track and identity are applied. initialized is set before the queue is flushed, so
     * events tracked after that point go straight to the SDK.
     */
    public static void init(Context context, String id, String serverUrl) {
        if (initialized) return;
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(serverUrl)) return;
        ensureFirstOpenTime();
        TDConfig config = TDConfig.getInstance(
                context,
                id,
                serverUrl
        );
        config.setMode(TDConfig.ModeEnum.NORMAL);
        config.setMutiprocess(true);
        sdk = ThinkingAnalyticsSDK.sharedInstance(config);
        updateSuperProperties();
        enableAutoTrack();
        identifyUser();
        // Track logging is enabled only when TestUtils reports a debug build.
        ThinkingAnalyticsSDK.enableTrackLog(true && TestUtils.isDebug());
        // Calibrates the SDK clock to the device's current wall-clock time.
        ThinkingAnalyticsSDK.calibrateTime(System.currentTimeMillis());
        initialized = true;
        flushPendingEvents();
    }

    /**
     * The distinct id is the product id, a decoded separator and the Android id. Login uses the
     * Android id alone. A failure in either call is printed and user_set still runs.
     */
    public static void identifyUser() {
        if (sdk == null) return;
        JSONObject userPro = new JSONObject();
        // 设置用户id
        try {
            sdk.identify(ProductUtils.getProductId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceIdentifier.getAndroidId(ContextUtil.get().getContext()));
            sdk.login(DeviceIdentifier.getAndroidId(ContextUtil.get().getContext()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Nothing adds keys to userPro, so this call sends an empty object.
        sdk.user_set(userPro);
    }

    /**
     * Registers five automatic event types: start, install, end, crash and click. An exception
     * from the SDK is printed rather than thrown.
     */
    public static void enableAutoTrack() {
        if (sdk == null) return;
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_INSTALL);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH);
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CLICK);
        // 自动采集事件 可传入常量或者组合
        JSONObject jsonObject = new JSONObject();
        try {
            sdk.enableAutoTrack(eventTypeList);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * On the first call, when nothing is stored, it saves the current time formatted with a
     * decoded pattern and returns true. Later calls return whether the stored string equals time
     * formatted with the shared dateFormat. They return true if building or using the format
     * throws. The stored string is only written on that first call.
     */
    public static boolean isNewDay(long time){
        String nowDay = KeyValueUtils.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (StringUtils.isEmpty(nowDay)){
            KeyValueUtils.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtil.formatTime(System.currentTimeMillis(),StringDecoder.decode(new byte[]{}, new byte[]{})));
            return true;
        }else {
            try {
                if (dateFormat == null) {
                    dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
                }
                return nowDay.equals(dateFormat.format(time));
            }catch (Exception e){
                return true;
            }
        }
    }

    /**
     * A JSONException stops the remaining puts, but the properties added so far are still set. Any
     * other exception, for example from a provider call, goes to the outer catch and no super
     * properties are set.
     */
    public static void updateSuperProperties() {
        if (sdk == null) return;
        try {
            Context context = ContextUtil.get().getContext();
            JSONObject pro = new JSONObject();
            try {
                // org.json removes the key when the value is null, so an empty channel leaves this
                // property out instead of sending an empty string.
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(ChannelUtils.getAChannel()) ? null : ChannelUtils.getAChannel());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ProductUtils.getProductId());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppName());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannelFromApk(context));
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionName());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdentifier.getCachedOaid());
                // The MAC address is added only when the APK channel differs from both decoded
                // channel values.
                if (!ChannelUtils.getChannelFromApk(context).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !ChannelUtils.getChannelFromApk(context).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdentifier.getMacAddress(context));
                }
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdentifier.getSecurityPatch());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceIdentifier.getDeviceProperty());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeatureFlags.getFlag());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), FeatureFlags.getContextFlag(context));
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoProvider.getDeviceInfo(context));
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), RomVersionUtils.getRomVersion());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppIdProvider.getAppId());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BaseParams.INSTANCE.getParams().getSdkVersion());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BaseParams.INSTANCE.getParams().getS1Version());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), BaseParams.INSTANCE.getParams().getS2Version());
                // isNewDay may write its stored day here on the first call, so calling
                // updateSuperProperties has that side effect.
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isNewDay(System.currentTimeMillis()));
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Date(ConfigManager.INSTANCE.getFirstOpenAppTime()));
                String key_user_hour_usage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isNewDay(System.currentTimeMillis());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            sdk.setSuperProperties(pro);
        }catch (Exception e){
        }
    }

    /**
     * Writes the current time, formatted with a decoded pattern, only when the stored value is
     * null or empty. An existing value is never overwritten. init calls this before creating the
     * SDK.
     */
    public static void ensureFirstOpenTime() {
        String firstTimeStr = KeyValueUtils.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (firstTimeStr == null || TextUtils.isEmpty(firstTimeStr)){
            KeyValueUtils.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtil.formatTime(System.currentTimeMillis(),StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Sends two ConfigManager flags as user properties. If a put throws, the error is printed and
     * whatever was added is still sent.
     */
    public static void reportAppState() {
        if (sdk == null) return;
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigManager.isAppNewShutDown());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigManager.isAppNewVerify());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        sdk.user_set(properties);
    }

    /**
     * The first-open date is always included. Attribution fields are added only when
     * UserInfoProvider returns a non-null object, and the promote account id only when it is
     * non-empty. A stored copy that fails to parse throws a JSONException, which is printed, and
     * nothing is sent.
     */
    public static void reportUserInfo() {
        if (sdk == null) return;
        try {
            JSONObject pro = new JSONObject();
            pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Date(ConfigManager.INSTANCE.getFirstOpenAppTime()));
            AttrUserInfo info = UserInfoProvider.getUserInfo();
            if (info != null) {
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAttrType());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAdvertType());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getBackType());
                if (!TextUtils.isEmpty(info.getPromoteAccountId())) {
                    pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getPromoteAccountId());
                }
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(ChannelUtils.getAChannel()) ? null : ChannelUtils.getAChannel());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Date(ConfigManager.getKey_ta_event_user_login_time()));
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !ConfigManager.isAuditing());
                pro.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigManager.isCityBlack());
            }
            // Only report again when the user properties changed since the last stored copy
            String infoJsonString = KeyValueUtils.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!StringUtils.isEmpty(infoJsonString)) {
                JSONObject infoJson = new JSONObject(infoJsonString);
                // Payloads that differ from the stored copy replace it and are sent; equal
                // payloads are not sent again.
                if (!JsonUtils.isEqual(infoJson, pro)) {
                    KeyValueUtils.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), pro.toString());
                    sdk.user_setOnce(pro);
                    String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + pro.toString();
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // With no stored copy yet, the payload is saved and sent unconditionally.
                KeyValueUtils.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), pro.toString());
                sdk.user_setOnce(pro);
                String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + pro.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Before init finishes, the event is queued with an empty property object and replayed by
     * flushPendingEvents. After that it is sent directly, and SDK errors are printed.
     */
    public static void trackEvent(String eventName) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName;
        if (initialized) {
            try {
                sdk.track(eventName);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            // This keeps at most MAX_PENDING_EVENTS entries. With 200 queued, the 201st event
            // removes the oldest one first, leaving 200.
            if (pendingEvents.size() >= MAX_PENDING_EVENTS) {
                pendingEvents.pollFirst();
            }
            pendingEvents.add(new Pair<>(eventName, new JSONObject()));
        }
    }
    /**
     * Written only by init, after setup and just before the queue is flushed.
     */
    public static boolean initialized = false;

    /**
     * Drains the queue oldest-first and sends each event with its stored properties. It has no
     * guard around the SDK calls and depends on sdk already being set, as it is when init calls
     * it.
     */
    public static void flushPendingEvents() {
        Pair<String, JSONObject> event;
        while ((event = pendingEvents.pollFirst()) != null) {
            ThinkingReporter.sdk.track(event.first, event.second);
        }
    }

    // Events queued until the SDK is initialized; the oldest is dropped when full
    public static Deque<Pair<String, JSONObject>> pendingEvents = new ArrayDeque<>(ThinkingReporter.MAX_PENDING_EVENTS);

    /**
     * props must be non-null because props.toString() runs before the initialized check. Queued
     * props are held by reference, so changes the caller makes before the flush appear in the sent
     * event.
     */
    public static void trackEventWithProps(String eventName, JSONObject props) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + props.toString();
        if (initialized) {
            try {
                sdk.track(eventName, props);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            if (pendingEvents.size() >= MAX_PENDING_EVENTS) {
                pendingEvents.pollFirst();
            }
            pendingEvents.add(new Pair<>(eventName, props));
        }
    }
    public static final String defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Caps the pre-init queue size and is also used as the deque's initial capacity.
     */
    private static final int MAX_PENDING_EVENTS = 200;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
