package io.current.organism.consts;

import java.util.concurrent.ConcurrentHashMap;

/** Shows per ad type, today (since creationTime's day) and in total; stored as JSON. */
public class AdTypeShowCount {
    public long creationTime;
    public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
    public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
}
