// Stand-in for Umeng common SDK's UMConfigure: the OAID comes from the vendor's identifier service, which this host lacks.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    /** Answers on a worker thread, as the SDK does; a device without the vendor service has no OAID. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener == null) return;
        new Thread(() -> listener.onGetOaid(null), "UMConfigure-oaid").start();
    }
}
