/*
 * Keeps per-day and all-time counts of ad shows, keyed two ways: by ad position id string and by
 * integer ad type. Each key set lives in its own record that is read lazily from key-value storage
 * as JSON, has its day map emptied once its creation time is no longer on the current day, and is
 * rewritten in full on a background thread after every increment. One shared instance is reached
 * through getInstance; the add methods bump both the day map and the total map of one record,
 * while the get methods read one map and return 0 for unknown keys.
 */
package io.current.organism.config;

import com.alibaba.fastjson.JSON;

import io.current.organism.consts.AdPositionCurrentShowCount;
import io.current.organism.consts.AdTypeShowCount;
import io.current.organism.utils.CommonCachedExecutors;

import java.util.concurrent.ConcurrentHashMap;

import ad.log.core.StringDecoder;
import ad.log.core.TimeWindowUtils;

import nu.vellania.catalyst.base.utils.KeyValueUtils;

public class AdShowCountCenter {

    /**
     * Storage key under which the ad-type record is kept as JSON.
     */
    private static final String AD_TYPE_SHOW_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String AD_SOURCES_SHOW_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String CONFIG_AUTO_STRATEGY_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String KEY_CONFIG_AUTO_STRATEGY_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Storage key under which the ad-position record is kept as JSON.
     */
    private static final String AD_POSITION_CURRENT_SHOW_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Cached ad-type record; null until adTypeShowCount() first loads it, then reused by this
     * instance.
     */
    private AdTypeShowCount adTypeShowCount;

    /**
     * Cached ad-position record; null until adPositionCurrentShowCount() first loads it, then
     * reused by this instance.
     */
    private AdPositionCurrentShowCount adPositionCurrentShowCount = null;

    /**
     * Returns the cached position record, loading it from storage on first use. Every add and get
     * for positions goes through here, so the day rollover check runs on each read and write.
     */
    private AdPositionCurrentShowCount adPositionCurrentShowCount() {
        if (this.adPositionCurrentShowCount == null) {
            this.adPositionCurrentShowCount = getAdPositionCurrentShowCount();
        }
        long creationTime = this.adPositionCurrentShowCount.creationTime;
        // Start over with today's counts once the stored record is no longer current.
        if (!TimeWindowUtils.isSameDay(System.currentTimeMillis(), creationTime)) {
            this.adPositionCurrentShowCount.creationTime = System.currentTimeMillis();
            // Only the day map is replaced and totals carry over. The reset is not saved here; it
            // reaches storage with the next add call.
            this.adPositionCurrentShowCount.todayAdPositionShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return this.adPositionCurrentShowCount;
    }

    /**
     * Same lazy load and day rollover as the position accessor, applied to the ad-type record.
     */
    private AdTypeShowCount adTypeShowCount() {
        if (this.adTypeShowCount == null) {
            this.adTypeShowCount = getAdTypeShowCount();
        }
        long creationTime = this.adTypeShowCount.creationTime;
        // Example: a record created yesterday evening and read this morning fails isSameDay, so
        // its creation time moves to now and the day counts start empty, while
        // totalTypeShowCountMap keeps its values.
        if (!TimeWindowUtils.isSameDay(System.currentTimeMillis(), creationTime)) {
            this.adTypeShowCount.creationTime = System.currentTimeMillis();
            this.adTypeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return this.adTypeShowCount;
    }

    /**
     * Never returns null: a missing value, unparsable JSON or any exception while reading leaves
     * the local null, and a fresh record stamped with the current time is built instead. Maps
     * absent from the stored JSON are filled with empty ones, so callers use them without null
     * checks.
     */
    private static AdPositionCurrentShowCount getAdPositionCurrentShowCount() {
        AdPositionCurrentShowCount adPositionCurrentShowCount = null;
        try {
            String string = KeyValueUtils.getString(AD_POSITION_CURRENT_SHOW_COUNT);
            adPositionCurrentShowCount = JSON.parseObject(string, AdPositionCurrentShowCount.class);
        } catch (Exception e) {
        }
        if (adPositionCurrentShowCount == null) {
            adPositionCurrentShowCount = new AdPositionCurrentShowCount();
            adPositionCurrentShowCount.creationTime = System.currentTimeMillis();
            adPositionCurrentShowCount.todayAdPositionShowCountMap = new ConcurrentHashMap<>();
            adPositionCurrentShowCount.totalAdPositionShowCountMap = new ConcurrentHashMap<>();
        }
        if (adPositionCurrentShowCount.todayAdPositionShowCountMap == null) {
            adPositionCurrentShowCount.todayAdPositionShowCountMap = new ConcurrentHashMap<>();
        }
        if (adPositionCurrentShowCount.totalAdPositionShowCountMap == null) {
            adPositionCurrentShowCount.totalAdPositionShowCountMap = new ConcurrentHashMap<>();
        }
        return adPositionCurrentShowCount;
    }

    /**
     * Same load for the ad-type record; each call reads storage again and parses a new object,
     * separate from the one cached in the shared instance.
     */
    public static AdTypeShowCount getAdTypeShowCount() {
        AdTypeShowCount adTypeShowCount = null;
        try {
            String string = KeyValueUtils.getString(AD_TYPE_SHOW_COUNT);
            adTypeShowCount = JSON.parseObject(string, AdTypeShowCount.class);
        } catch (Exception e) {
        }
        if (adTypeShowCount == null) {
            adTypeShowCount = new AdTypeShowCount();
            adTypeShowCount.creationTime = System.currentTimeMillis();
            adTypeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            adTypeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (adTypeShowCount.todayTypeShowCountMap == null) {
            adTypeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (adTypeShowCount.totalTypeShowCountMap == null) {
            adTypeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        return adTypeShowCount;
    }

    /**
     * Holder whose static field is set when the class is first initialized, which happens on the
     * first getInstance call; JVM class initialization yields one shared instance without explicit
     * locking.
     */
    public static class InnerAdShowCountCenter {
        private static final AdShowCountCenter AD_SHOW_COUNT_CENTER = new AdShowCountCenter();

        private InnerAdShowCountCenter() {
        }
    }

    private AdShowCountCenter() {
    }

    public static AdShowCountCenter getInstance() {
        return InnerAdShowCountCenter.AD_SHOW_COUNT_CENTER;
    }


    /**
     * Serializes the whole record to JSON and stores it off the caller's thread. Any failure is
     * dropped, so in-memory counts can be ahead of what storage holds.
     */
    private static void refreshRecordAdPosShowCount(AdPositionCurrentShowCount adPositionCurrentShowCount2) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                String bb = com.alibaba.fastjson.JSON.toJSONString(adPositionCurrentShowCount2);
                KeyValueUtils.setString(AD_POSITION_CURRENT_SHOW_COUNT, bb);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Ad-type counterpart of the position writer: the full record is written as JSON on a
     * background thread, and errors are dropped.
     */
    public static void refreshRecordAdTypeShowCount(AdTypeShowCount adTypeShowCount2) {
        CommonCachedExecutors.runInThread(() -> {
            try {
                String bb = com.alibaba.fastjson.JSON.toJSONString(adTypeShowCount2);
                KeyValueUtils.setString(AD_TYPE_SHOW_COUNT, bb);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Adds one show for the position to both the day map and the total map, then saves the record.
     * Example: day count 2 and total 9 become 3 and 10; an id missing from a map starts at 1 in
     * that map.
     */
    public void addADPositionShowCount(String adPositionId) {
        AdPositionCurrentShowCount adPositionCurrentShowCount = adPositionCurrentShowCount();
        ConcurrentHashMap<String, Integer> adPosIdShowCountMap = adPositionCurrentShowCount.todayAdPositionShowCountMap;
        int todayCount = 0;
        // A missing key counts as zero earlier shows, so the first show stores 1; a null stored
        // value is treated the same way in the else branch.
        if (adPosIdShowCountMap.isEmpty() || !adPosIdShowCountMap.containsKey(adPositionId)) {
            adPosIdShowCountMap.put(adPositionId, 1);
            todayCount = 1;
        } else {
            Integer lastShowCount = adPosIdShowCountMap.get(adPositionId);
            if (lastShowCount != null) {
                todayCount = lastShowCount + 1;
            } else {
                todayCount = 1;
            }
            adPosIdShowCountMap.put(adPositionId, todayCount);
        }

        ConcurrentHashMap<String, Integer> totalPosIdShowMap = adPositionCurrentShowCount.totalAdPositionShowCountMap;
        int totalCount = 0;
        if (totalPosIdShowMap.isEmpty() || !totalPosIdShowMap.containsKey(adPositionId)) {
            totalPosIdShowMap.put(adPositionId, 1);
            totalCount = 1;
        } else {
            Integer lastTotalCount = totalPosIdShowMap.get(adPositionId);
            if (lastTotalCount != null) {
                totalCount = lastTotalCount + 1;
            } else {
                totalCount = 1;
            }
            totalPosIdShowMap.put(adPositionId, totalCount);
        }

        String todayInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;
        String totalInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;
        // Saving comes after both maps are updated, so one write captures the day and total change
        // together.
        refreshRecordAdPosShowCount(adPositionCurrentShowCount);
    }

    /**
     * Ad-type counterpart of addADPositionShowCount with integer keys: both counts rise by one,
     * then the record is saved.
     */
    public void addADTypeShowCount(int adType) {
        AdTypeShowCount adShowCount = adTypeShowCount();
        ConcurrentHashMap<Integer, Integer> adTypeShowCountMap = adShowCount.todayTypeShowCountMap;
        int todayCount = 0;
        if (adTypeShowCountMap.isEmpty() || !adTypeShowCountMap.containsKey(adType)) {
            adTypeShowCountMap.put(adType, 1);
            todayCount = 1;
        } else {
            Integer lastShowCount = adTypeShowCountMap.get(adType);
            if (lastShowCount != null) {
                todayCount = lastShowCount + 1;
            } else {
                todayCount = 1;
            }
            adTypeShowCountMap.put(adType, todayCount);
        }

        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = adShowCount.totalTypeShowCountMap;
        int totalCount = 0;
        if (totalTypeShowCountMap.isEmpty() || !totalTypeShowCountMap.containsKey(adType)) {
            totalTypeShowCountMap.put(adType, 1);
            totalCount = 1;
        } else {
            Integer lastTotalCount = totalTypeShowCountMap.get(adType);
            if (lastTotalCount != null) {
                totalCount = lastTotalCount + 1;
            } else {
                totalCount = 1;
            }
            totalTypeShowCountMap.put(adType, totalCount);
        }

        String todayInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount;
        String totalInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount;
        refreshRecordAdTypeShowCount(adShowCount);
    }

    /**
     * Reads today's count after the rollover check, so once the day changes this returns 0 until
     * the next add. Unknown ids and null values give 0.
     */
    public int getTodayADPosIdShowCount(String adPositionId) {
        AdPositionCurrentShowCount adPositionCurrentShowCount = adPositionCurrentShowCount();
        ConcurrentHashMap<String, Integer> adPosIdShowCountMap = adPositionCurrentShowCount.todayAdPositionShowCountMap;
        int todayCount = 0;
        if (adPosIdShowCountMap.isEmpty() || !adPosIdShowCountMap.containsKey(adPositionId)) {
        } else {
            Integer lastShowCount = adPosIdShowCountMap.get(adPositionId);
            if (lastShowCount != null) {
                todayCount = lastShowCount;
            }
        }
        return todayCount;
    }

    /**
     * Today's count for an ad type, with the same rollover and zero default as the position
     * version.
     */
    public int getTodayADTypeShowCount(int adType) {
        AdTypeShowCount adShowCount = adTypeShowCount();
        ConcurrentHashMap<Integer, Integer> adTypeShowCountMap = adShowCount.todayTypeShowCountMap;
        int todayCount = 0;
        if (adTypeShowCountMap.isEmpty() || !adTypeShowCountMap.containsKey(adType)) {
        } else {
            Integer lastShowCount = adTypeShowCountMap.get(adType);
            if (lastShowCount != null) {
                todayCount = lastShowCount;
            }
        }
        return todayCount;
    }

    /**
     * All-time count for a position; the rollover check still runs but never clears this map, and
     * unknown ids give 0.
     */
    public int getTotalADPosShowCount(String adPositionId) {
        AdPositionCurrentShowCount adPositionCurrentShowCount = adPositionCurrentShowCount();
        ConcurrentHashMap<String, Integer> totalPosIdShowMap = adPositionCurrentShowCount.totalAdPositionShowCountMap;
        int posIdTotalShowCount = 0;
        if (totalPosIdShowMap.isEmpty() || !totalPosIdShowMap.containsKey(adPositionId)) {
        } else {
            Integer lastTotalCount = totalPosIdShowMap.get(adPositionId);
            if (lastTotalCount != null) {
                posIdTotalShowCount = lastTotalCount;
            }
        }
        return posIdTotalShowCount;
    }

    /**
     * All-time count for an ad type; unknown types or null values give 0.
     */
    public int getTotalADTypeShowCount(int adType) {
        AdTypeShowCount adShowCount = adTypeShowCount();
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = adShowCount.totalTypeShowCountMap;
        int adTypeTotalShowCount = 0;
        if (totalTypeShowCountMap.isEmpty() || !totalTypeShowCountMap.containsKey(adType)) {
        } else {
            Integer lastTotalCount = totalTypeShowCountMap.get(adType);
            if (lastTotalCount != null) {
                adTypeTotalShowCount = lastTotalCount;
            }
        }
        return adTypeTotalShowCount;
    }
}
