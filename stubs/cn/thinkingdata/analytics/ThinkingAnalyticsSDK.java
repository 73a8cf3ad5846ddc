// Stand-in for ThinkingData's ThinkingAnalyticsSDK (not served by Maven Central): keeps the events, user properties and ids it is given, merged with the super properties, instead of uploading them.
package cn.thinkingdata.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ThinkingAnalyticsSDK {

    public enum AutoTrackEventType { APP_START, APP_INSTALL, APP_END, APP_CRASH, APP_CLICK, APP_VIEW_SCREEN }

    /** One tracked event as the SDK would upload it. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;

        Event(String name, JSONObject properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static ThinkingAnalyticsSDK instance;
    private static boolean trackLog;
    private static long timeOffset;

    private final TDConfig config;
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    private final JSONObject userProperties = new JSONObject();
    private JSONObject superProperties = new JSONObject();
    private List<AutoTrackEventType> autoTrack = new ArrayList<>();
    private String distinctId;
    private String accountId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        if (instance == null || !instance.config.getAppId().equals(config.getAppId())) instance = new ThinkingAnalyticsSDK(config);
        return instance;
    }

    public static void enableTrackLog(boolean enable) {
        trackLog = enable;
    }

    public static void calibrateTime(long timestamp) {
        timeOffset = timestamp - System.currentTimeMillis();
    }

    public void identify(String id) {
        distinctId = id;
    }

    public void login(String id) {
        accountId = id;
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        autoTrack = new ArrayList<>(types);
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        superProperties = merge(superProperties, properties);
    }

    public void track(String eventName) {
        track(eventName, new JSONObject());
    }

    public void track(String eventName, JSONObject properties) {
        JSONObject all = merge(superProperties, properties);
        try {
            all.put("#time", System.currentTimeMillis() + timeOffset);
        } catch (JSONException ignored) {
        }
        events.add(new Event(eventName, all));
        if (trackLog) System.out.println("ThinkingAnalytics track " + eventName + " " + all);
    }

    public synchronized void user_set(JSONObject properties) {
        copyInto(userProperties, properties, true);
    }

    public synchronized void user_setOnce(JSONObject properties) {
        copyInto(userProperties, properties, false);
    }

    private static JSONObject merge(JSONObject base, JSONObject extra) {
        JSONObject out = new JSONObject();
        copyInto(out, base, true);
        copyInto(out, extra, true);
        return out;
    }

    private static void copyInto(JSONObject target, JSONObject source, boolean overwrite) {
        if (source == null) return;
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!overwrite && target.has(key)) continue;
            try {
                target.put(key, source.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
