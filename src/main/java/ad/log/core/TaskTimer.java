/*
 * Runs repeating timers on the Android main thread, keyed by name, using RxJava. schedule first
 * cancels any timer under the same name, then subscribes to an interval stream; the subscription's
 * handle is stored in the shared static map during onSubscribe, and each tick is forwarded to the
 * listener. cancel disposes the stored handle and drops the map entry, which stops further ticks.
 */
package ad.log.core;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class TaskTimer {
    /**
     * Shared by every caller; one entry per name, since a later put replaces the earlier handle.
     */
    public static HashMap<String, Disposable> disposables = new HashMap<>();

    public static void cancel(String name){
        if( disposables.containsKey(name) ){
            Disposable disposable = disposables.get(name);
            // The entry is removed only in this branch, so a handle that is already disposed stays
            // in the map.
            if(disposable != null && !disposable.isDisposed()){
                disposable.dispose();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                disposables.remove(name);
            }
        }
    }

    // Ticks the listener on the main thread every interval milliseconds,
    // replacing any running timer registered under the same name.
    public static void schedule(final String name, long interval, final TickListener listener){
        // Without this, the new handle would overwrite the old one in the map and leave the old
        // timer ticking with no way to stop it.
        cancel(name);

        // Ticks count 0, 1, 2 and so on, with the first after one full interval: 500 gives tick 0
        // at 500 ms and tick 1 at 1000 ms.
        Observable.interval(interval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs before the first tick, so cancel can stop the timer from the start.
                        getDisposables().put(name, d);
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onNext(@NonNull Long value) {
                        // A null listener still leaves the timer running until cancelled.
                        if( listener != null ){
                            listener.onTick(value);
                        }

                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onComplete() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });
    }

    public static HashMap getDisposables() {
        return disposables;
    }

    public interface TickListener{
        void onTick(long tick);
    }
}
