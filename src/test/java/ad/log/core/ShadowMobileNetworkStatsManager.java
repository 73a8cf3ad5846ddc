package ad.log.core;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.NetworkTemplate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's mobile traffic records, as the system's network stats service would answer them
 * (Robolectric has neither the service nor a shadow of it). Each record is bytes of one uid at one time.
 */
@Implements(NetworkStatsManager.class)
public class ShadowMobileNetworkStatsManager {
    private static final List<long[]> records = new ArrayList<>();

    /** Bytes that a uid received and sent over mobile data at a time. */
    public static void addMobileTraffic(int uid, long time, long rxBytes, long txBytes) {
        records.add(new long[]{uid, time, rxBytes, txBytes});
    }

    /** Makes the service available to a context (an activity has its own base context). */
    public static void install(Context context) {
        NetworkStatsManager manager = ReflectionHelpers.callConstructor(NetworkStatsManager.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(INetworkStatsService.class, null));
        Context base = context;
        while (base instanceof ContextWrapper) base = ((ContextWrapper) base).getBaseContext();
        ((ShadowContextImpl) Shadow.extract(base)).setSystemService(Context.NETWORK_STATS_SERVICE, manager);
    }

    @Resetter
    public static void reset() {
        records.clear();
    }

    @Implementation
    protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
        long rx = 0;
        long tx = 0;
        for (long[] r : inRange(networkType, startTime, endTime)) {
            rx += r[2];
            tx += r[3];
        }
        return bucket(-1, rx, tx);
    }

    @Implementation
    protected NetworkStats querySummary(int networkType, String subscriberId, long startTime, long endTime) {
        NetworkStats stats = ReflectionHelpers.callConstructor(NetworkStats.class,
                ClassParameter.from(Context.class, null),
                ClassParameter.from(NetworkTemplate.class, null),
                ClassParameter.from(int.class, 0),
                ClassParameter.from(long.class, startTime),
                ClassParameter.from(long.class, endTime),
                ClassParameter.from(INetworkStatsService.class, null));
        ShadowMobileNetworkStats shadow = Shadow.extract(stats);
        for (long[] r : inRange(networkType, startTime, endTime)) {
            shadow.buckets.add(bucket((int) r[0], r[2], r[3]));
        }
        return stats;
    }

    private static List<long[]> inRange(int networkType, long start, long end) {
        List<long[]> found = new ArrayList<>();
        if (networkType != ConnectivityManager.TYPE_MOBILE) return found;
        for (long[] r : records) {
            if (r[1] >= start && r[1] < end) found.add(r);
        }
        return found;
    }

    static NetworkStats.Bucket bucket(int uid, long rx, long tx) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mUid", uid);
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }
}
