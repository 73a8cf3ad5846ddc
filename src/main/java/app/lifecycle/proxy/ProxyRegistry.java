package app.lifecycle.proxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import me.lyft.android.infrastructure.activity.IActivityLifecycleService;

/** The lifecycle services a plugin host registers for the proxy activities, by key. */
public final class ProxyRegistry {

    private static final Map<String, IActivityLifecycleService> PROXIES = new ConcurrentHashMap<>();

    private ProxyRegistry() {
    }

    public static void register(String key, IActivityLifecycleService service) {
        PROXIES.put(key, service);
    }

    public static void unregister(String key) {
        PROXIES.remove(key);
    }

    /** The service registered under the key, or null. */
    public static IActivityLifecycleService getProxy(String key) {
        return PROXIES.get(key);
    }
}
