/*
 * Runs named RxJava timers whose callbacks are delivered on the Android main thread, keeping each
 * subscription's Disposable in a static map keyed by a caller-chosen string. Every start method
 * first cancels any timer under the same key, then subscribes, and the Disposable goes into the
 * map from onSubscribe before the first tick. cancel disposes an entry and removes it, while
 * isRunning only checks whether the key is present. The map is one plain static HashMap shared by
 * all callers.
 */
package ad.log.core;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class RxTimer {
    /**
     * Holds one Disposable per key; entries are added in onSubscribe and removed only by cancel.
     */
    public static HashMap<String, Disposable> disposables = new HashMap<>();

    public interface TimerCallback {
        void onTick(long time);

        void onCreate();

        void onComplete();
    }

    public interface TickListener {
        void onTick(long tick);
    }

    /**
     * Hands back the same map as the public field, typed raw, so callers can add or remove entries
     * directly.
     */
    public static HashMap getDisposables() {
        return disposables;
    }

    /**
     * Does nothing for an absent key or a null entry; once disposed, RxJava delivers no further
     * ticks and no onComplete, so a cancelled countdown never calls timerCallback.onComplete.
     */
    public static void cancel(String cancel_key) {
        if (disposables.containsKey(cancel_key)) {
            Disposable disposable = disposables.get(cancel_key);
            if (disposable != null) {
                if (!disposable.isDisposed()) {
                    disposable.dispose();
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    // Removing the key makes isRunning report false and frees the key for the next
                    // start.
                    disposables.remove(cancel_key);
                }
            }
        }
    }

    /**
     * Answers from map membership alone, so it is true from the moment onSubscribe stores the key
     * until cancel removes it.
     */
    public static Boolean isRunning(String cancel_key) {
        if (disposables.containsKey(cancel_key)) {
            return true;
        }
        return false;
    }

    /**
     * 开始计时，每次时间到，回调当前计数
     *
     * @param key      当前计时器key
     * @param interval 时间间隔
     */
    public static void startTimer(String key, long interval, TickListener listener) {
        // Cancelling first means restarting with the same key replaces the old timer instead of
        // leaving two running under one key.
        cancel(key);
        // With a single period, interval waits a full period before the first tick: with 1000 ms,
        // ticks carry 0, 1, 2 at about 1, 2 and 3 seconds. It never completes by itself, so the
        // timer runs until cancelled.
        Observable.interval(interval, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Stored here because subscribe with an Observer returns nothing; this
                        // runs during subscribe, before any tick.
                        getDisposables().put(key, disposable);
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A null listener is allowed; the timer still runs and keeps its map
                        // entry.
                        if (listener != null) {
                            listener.onTick(aLong);
                        }
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        String tickMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + aLong;
                    }
                });
    }

    /**
     * 开始计时，每次时间到，刷新倒计时时间
     *
     * @param initTime:计时总时长
     */
    public static void startCountdown(String key, final long initTime, TimerCallback timerCallback) {
        cancel(key);
        // intervalRange emits initTime values, 0 to initTime-1, the first at once and then one per
        // second, and completes right after the last; a count of 0 completes without ticks, and a
        // negative count makes RxJava throw IllegalArgumentException.
        Observable.intervalRange(0, initTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposables().put(key, d);
                        // onCreate runs after the Disposable is stored, so calling cancel from
                        // inside it already finds the key.
                        timerCallback.onCreate();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Reports seconds remaining: with initTime 3, ticks give 3, 2 and 1, never
                        // 0, because the last value emitted is initTime-1.
                        timerCallback.onTick(initTime - aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // Called right after the tick that reports 1, unless the timer was
                        // cancelled first.
                        timerCallback.onComplete();
                    }
                });
    }

    /**
     * 开始计时，每次时间到，回调当前计数
     *
     * @param key      当前计时器key
     * @param interval 周期延迟间隔
     * @param delay    首次延迟间隔
     */
    public static void startPeriodic(String key, long delay, long interval, final TickListener timerCallback) {
        cancel(key);
        // interval with delay and period ticks first after delay, then every period: with delay 0
        // and interval 500 ms, ticks 0, 1, 2 arrive at about 0, 500 and 1000 ms. Like startTimer
        // it never completes on its own.
        Observable.interval(delay, interval, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onComplete() {
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Runs before the first tick even when delay is 0, so cancel works from
                        // the first onTick onward.
                        getDisposables().put(key, disposable);
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        // A null callback is allowed here too; ticks keep counting without being
                        // reported.
                        if (timerCallback != null) {
                            timerCallback.onTick(aLong);
                        }
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        String tickMessage = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + aLong;
                    }
                });
    }
}
