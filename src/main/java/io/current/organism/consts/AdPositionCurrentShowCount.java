package io.current.organism.consts;

import java.util.concurrent.ConcurrentHashMap;

/** Shows per ad position, today (since creationTime's day) and in total; stored as JSON. */
public class AdPositionCurrentShowCount {
    public long creationTime;
    public ConcurrentHashMap<String, Integer> todayAdPositionShowCountMap;
    public ConcurrentHashMap<String, Integer> totalAdPositionShowCountMap;
}
