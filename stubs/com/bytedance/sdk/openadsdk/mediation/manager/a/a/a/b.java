// Stand-in for a GroMore SDK internal: the MediationAdLoadInfo behind a bridge function.
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

import java.util.function.Function;

public class b implements MediationAdLoadInfo {
    private final Function<SparseArray<Object>, Object> a;

    public b(Function<SparseArray<Object>, Object> function) {
        a = function;
    }
}
