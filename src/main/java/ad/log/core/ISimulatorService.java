package ad.log.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The emulator check of the SSP SDK's detection service (in-process binder). */
public interface ISimulatorService extends IInterface {

    boolean checkSimulator() throws RemoteException;

    abstract class Stub extends Binder implements ISimulatorService {
        private static final String DESCRIPTOR = "ad.log.core.ISimulatorService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISimulatorService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISimulatorService ? (ISimulatorService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
