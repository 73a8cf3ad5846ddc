/*
 * Asks a bound remote service whether the device is a simulator and records the answer.
 * getInstance lazily creates one shared detector together with its ServiceConnection. Once
 * registered for activity lifecycle callbacks, the first resumed activity binds the service and
 * unregisters the detector. The connection callback then stores the result, writes it and a
 * timestamp to DeviceStats, and unbinds.
 */
package ad.log.core;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.mcto.sspsdk.remote.SimulatorDetectService;

public class SimulatorDetector extends ActivityLifecycleAdapter{

    public ServiceConnection serviceConnection;
    public boolean simulatorDetected = false;

    public static SimulatorDetector instance;
    /**
     * The connection is built right after the instance, inside the same lock, and its callback
     * reaches the detector through the static field.
     */
    public static SimulatorDetector getInstance() {
        if (instance == null) {
            synchronized (SimulatorDetector.class) {
                if (instance == null) {
                    instance = new SimulatorDetector();
                    instance.serviceConnection =
                            new ServiceConnection() {
                                @Override
                                public void onServiceConnected(ComponentName name, IBinder service) {
                                    ISimulatorService simulatorService = ISimulatorService.Stub.asInterface(service);
                                    try {
                                        // Any exception from the remote call leaves the flag
                                        // false, and the finally block still records that value
                                        // and unbinds.
                                        instance.simulatorDetected =
                                                simulatorService.checkSimulator();
                                    } catch (Exception e) {
                                        instance.simulatorDetected = false;
                                        e.printStackTrace();
                                    } finally {
                                        DeviceStats.getInstance(ForegroundTracker.getAppContext()).put("isim", String.valueOf(instance.simulatorDetected));
                                        DeviceStats.getInstance(ForegroundTracker.getAppContext()).put("simlt", "" + System.currentTimeMillis()); // simulator detection time
                                        ForegroundTracker.getAppContext().unbindService(instance.serviceConnection);
                                        String message = "simd performed: " + instance.simulatorDetected;
                                    }
                                }

                                @Override
                                public void onServiceDisconnected(ComponentName name) {
                                }
                            };
                }
            }
        }
        return instance;
    }
    public static SimulatorDetector peekInstance() {
        return instance;
    }
    public boolean isSimulatorDetected() {
        return simulatorDetected;
    }

    /**
     * Only the first resumed activity triggers binding, because the detector unregisters itself
     * right after; BIND_AUTO_CREATE starts the service if it is not already running.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        Intent intent = new Intent(ForegroundTracker.getAppContext(), SimulatorDetectService.class);
        ForegroundTracker.getAppContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        ((Application) ForegroundTracker.getAppContext()).unregisterActivityLifecycleCallbacks(this);
    }

}
