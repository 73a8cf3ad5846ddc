/*
 * Tests whether code runs on a given Looper's thread and schedules Task work there. LooperChecker
 * binds both operations to one Looper.
 */
package ad.log.core;

import android.os.Looper;

public interface ThreadChecker {
    boolean isMainThread();

    Cancelable post(Task block);

    class LooperChecker implements ThreadChecker {

        public final Looper looper;

        public LooperChecker(Looper looper) {
            this.looper = looper;
        }

        @Override
        public boolean isMainThread() {
            // Looper.myLooper is null on threads without a looper, so this is false there unless
            // looper is also null.
            return looper == Looper.myLooper();
        }

        @Override
        public Cancelable post(Task block) {
            // The DelayedTask itself is returned as the handle for cancelling the block.
            return new DelayedTask(block, looper, 10);
        }
    }
}
