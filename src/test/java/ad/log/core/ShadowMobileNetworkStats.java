package ad.log.core;

import android.app.usage.NetworkStats;
import android.content.Context;
import android.net.INetworkStatsService;
import android.net.NetworkTemplate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The per-uid buckets of one summary query of {@link ShadowMobileNetworkStatsManager}. */
@Implements(NetworkStats.class)
public class ShadowMobileNetworkStats {
    final List<NetworkStats.Bucket> buckets = new ArrayList<>();
    private int next;

    @Implementation
    protected void __constructor__(Context context, NetworkTemplate template, int flags, long startTimestamp,
            long endTimestamp, INetworkStatsService statsService) {
    }

    @Implementation
    protected boolean hasNextBucket() {
        return next < buckets.size();
    }

    @Implementation
    protected boolean getNextBucket(NetworkStats.Bucket bucket) {
        if (next >= buckets.size()) return false;
        NetworkStats.Bucket from = buckets.get(next++);
        for (String field : new String[]{"mUid", "mRxBytes", "mTxBytes"}) {
            ReflectionHelpers.setField(bucket, field, (Object) ReflectionHelpers.getField(from, field));
        }
        return true;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void finalize() {
    }
}
