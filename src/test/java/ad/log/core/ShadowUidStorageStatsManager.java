package ad.log.core;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowStorageStatsManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Robolectric's storage stats shadow plus the per-uid query, which it lacks. */
@Implements(StorageStatsManager.class)
public class ShadowUidStorageStatsManager extends ShadowStorageStatsManager {
    private static final Map<Integer, StorageStats> byUid = new HashMap<>();

    public static void setStatsForUid(int uid, long codeBytes, long dataBytes, long cacheBytes) {
        StorageStats stats = new StorageStats();
        stats.codeBytes = codeBytes;
        stats.dataBytes = dataBytes;
        stats.cacheBytes = cacheBytes;
        byUid.put(uid, stats);
    }

    @Resetter
    public static void resetUids() {
        byUid.clear();
    }

    @Implementation
    protected StorageStats queryStatsForUid(UUID storageUuid, int uid) {
        StorageStats stats = byUid.get(uid);
        return stats != null ? stats : new StorageStats();
    }
}
