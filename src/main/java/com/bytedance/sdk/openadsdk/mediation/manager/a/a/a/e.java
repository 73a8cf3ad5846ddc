/*
 * Implements MediationRewardManager by forwarding each interface method to a single Function. Each
 * method builds a small SparseArray request, applies the function, and adapts what comes back.
 * List results are passed element by element through p.a and wrapped in b or a_2, and a null list
 * becomes an empty result instead of an error. This class keeps no state beyond the function and
 * imposes no call order of its own, so any ordering rules belong to the function behind it.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.c.a.a.p;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import ad.log.core.DefaultBridgeHolder;

public class e implements MediationRewardManager {
    // Each call hands the bridge a method code (-99999987) and the expected result type (-99999985).
    private final Function<SparseArray<Object>, Object> a;
    public e(Function<SparseArray<Object>, Object> function) {
        // A null function falls back to DefaultBridgeHolder.DEFAULT_BRIDGE, so a is never null and
        // none of the methods below need a null check.
        a = function == null ? DefaultBridgeHolder.DEFAULT_BRIDGE : function;
    }
    @Override
    public void destroy() {
        // The capacity of 1 is only an initial size; the array grows to hold both keys. Void.class
        // marks the call as one whose return value is ignored.
        final SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270007);
        params.put(-99999985, Void.class);
        a.apply(params);
    }
    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        final SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270002);
        params.put(-99999985, List.class);
        // This is an unchecked cast, so a non-List result from the bridge throws
        // ClassCastException here rather than being skipped.
        List<Object> list = (List<Object>) a.apply(params);
        // A null result becomes an empty list, so the method returns an empty list rather than
        // null.
        if (list == null) {
            list = new ArrayList<>(0);
        }
        List<MediationAdLoadInfo> infos = new ArrayList<>();
        for (Object object : list) {
            infos.add(new b(p.a(object)));
        }
        return infos;
    }
    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        final SparseArray<Object> params = new SparseArray<>(1);
        // The keys are put in the opposite order to the other methods; SparseArray looks up by
        // key, so the order has no effect.
        params.put(-99999985, Object.class);
        params.put(-99999987, 270004);
        final Object object = a.apply(params);
        // The result is not null-checked here; whatever the bridge returns, null included, goes
        // straight to p.a.
        return new a_2(p.a(object));
    }
    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        final SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270005);
        params.put(-99999985, List.class);
        // Uses the same null-to-empty conversion as getAdLoadInfo, but wraps each element in a_2
        // instead of b.
        List<Object> list = (List<Object>) a.apply(params);
        if (list == null) {
            list = new ArrayList<>(0);
        }
        List<MediationAdEcpmInfo> infos = new ArrayList<>();
        for (Object object : list) {
            infos.add(new a_2(p.a(object)));
        }
        return infos;
    }
    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        final SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, 270003);
        params.put(-99999985, List.class);
        // Identical in shape to getCacheList; only the method code differs.
        List<Object> list = (List<Object>) a.apply(params);
        if (list == null) {
            list = new ArrayList<>(0);
        }
        List<MediationAdEcpmInfo> infos = new ArrayList<>();
        for (Object object : list) {
            infos.add(new a_2(p.a(object)));
        }
        return infos;
    }
    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        final SparseArray<Object> sparseArray = new SparseArray<>(1);
        sparseArray.put(-99999987, 270006);
        sparseArray.put(-99999985, Object.class);
        return new a_2(p.a(a.apply(sparseArray)));
    }
    @Override
    public boolean isReady() {
        final SparseArray<Object> sparseArray = new SparseArray<>(1);
        sparseArray.put(-99999987, 270001);
        sparseArray.put(-99999985, boolean.class);
        // The cast unboxes the result, so a null or non-Boolean return throws at this point
        // instead of yielding false.
        return (boolean) a.apply(sparseArray);
    }
}
