// Stand-in for the iQIYI SSP SDK's SimulatorDetectService: a bound service that tells whether the device is an emulator.
package com.mcto.sspsdk.remote;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import ad.log.core.ISimulatorService;

public class SimulatorDetectService extends Service {

    private final ISimulatorService.Stub binder = new ISimulatorService.Stub() {
        @Override
        public boolean checkSimulator() {
            return isEmulator();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The build of the Android emulator. */
    static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || String.valueOf(Build.MODEL).contains("Android SDK built for");
    }
}
