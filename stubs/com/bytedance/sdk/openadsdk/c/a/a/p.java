// Stand-in for a GroMore SDK internal: turns a bridge object into the function the bridged types call.
package com.bytedance.sdk.openadsdk.c.a.a;

import android.util.SparseArray;

import java.util.function.Function;

public class p {
    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> a(Object object) {
        if (object instanceof Function) {
            return (Function<SparseArray<Object>, Object>) object;
        }
        return params -> null;
    }
}
