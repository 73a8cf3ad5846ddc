// Stand-in helper (not in the SDK): the mediation manager of one placeholder ad, answering the SDK's bridge calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.manager.a.a.a.e;
import com.innobi.cleanpro.adstub.AdStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Function;

/**
 * Built on the SDK's own bridge manager {@link e}: each call hands a method code to {@link Bridge}, which answers
 * from the ad's state (ready until shown or destroyed; its bid from {@link AdStandIn#ecpm}).
 */
public class MediationManagerStandIn extends e
        implements MediationSplashManager, MediationFullScreenManager, MediationNativeManager {

    public static final String SDK_NAME = "pangle";

    private final Bridge bridge;

    public MediationManagerStandIn(String codeId, boolean express) {
        this(new Bridge(codeId, express));
    }

    private MediationManagerStandIn(Bridge bridge) {
        super(bridge);
        this.bridge = bridge;
    }

    /** The ad was shown: it can't be shown again. */
    public void consume() {
        bridge.ready = false;
    }

    @Override
    public boolean isExpress() {
        return bridge.express;
    }

    @Override
    public boolean hasDislike() {
        return false;
    }

    static final class Bridge implements Function<SparseArray<Object>, Object> {
        final boolean express;
        volatile boolean ready = true;
        final Function<SparseArray<Object>, Object> ecpmInfo;

        Bridge(String codeId, boolean express) {
            this.express = express;
            String ecpm = AdStandIn.ecpm(codeId);
            String requestId = AdStandIn.nextRequestId();
            String slot = codeId == null ? "" : codeId;
            ecpmInfo = params -> {
                switch ((int) params.get(-99999987)) {
                    case 1: return SDK_NAME;
                    case 2: return slot;
                    case 3: return requestId;
                    case 4: return ecpm;
                    case 5: return "0";
                    case 6: return "";
                    default: return null;
                }
            };
        }

        @Override
        public Object apply(SparseArray<Object> params) {
            switch ((int) params.get(-99999987)) {
                case 270001: return ready;
                case 270002: return Collections.singletonList(ecpmInfo);
                case 270003: return new ArrayList<Object>(Collections.singletonList(ecpmInfo));
                case 270004:
                case 270006: return ecpmInfo;
                case 270005: return ready ? Collections.singletonList(ecpmInfo) : new ArrayList<>();
                case 270007: ready = false; return null;
                default: return null;
            }
        }
    }
}
