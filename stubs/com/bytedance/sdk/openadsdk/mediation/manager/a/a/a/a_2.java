// Stand-in for a GroMore SDK internal: the MediationAdEcpmInfo that answers through a bridge function.
package com.bytedance.sdk.openadsdk.mediation.manager.a.a.a;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.util.function.Function;

public class a_2 implements MediationAdEcpmInfo {
    private final Function<SparseArray<Object>, Object> a;

    public a_2(Function<SparseArray<Object>, Object> function) {
        a = function;
    }

    private String call(int code) {
        SparseArray<Object> params = new SparseArray<>(1);
        params.put(-99999987, code);
        params.put(-99999985, String.class);
        Object value = a.apply(params);
        return value == null ? null : value.toString();
    }

    @Override
    public String getSdkName() {
        return call(1);
    }

    @Override
    public String getSlotId() {
        return call(2);
    }

    @Override
    public String getRequestId() {
        return call(3);
    }

    @Override
    public String getEcpm() {
        return call(4);
    }

    @Override
    public String getSegmentId() {
        return call(5);
    }

    @Override
    public String getScenarioId() {
        return call(6);
    }
}
