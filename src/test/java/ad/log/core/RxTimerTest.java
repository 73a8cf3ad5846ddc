package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxTimerTest {
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        for (Object key : new ArrayList<Object>(RxTimer.disposables.keySet())) RxTimer.cancel((String) key);
        for (Object key : new ArrayList<Object>(TaskTimer.disposables.keySet())) TaskTimer.cancel((String) key);
        RxTimer.disposables.clear();
        TaskTimer.disposables.clear();
        RxJavaPlugins.reset();
    }

    private void advance(long millis) {
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startTimerTicksOnMainThreadUntilCancelledByKey() {
        List<Long> ticks = new ArrayList<>();
        List<Boolean> onMain = new ArrayList<>();
        RxTimer.startTimer("poll", 100, tick -> {
            ticks.add(tick);
            onMain.add(Looper.myLooper() == Looper.getMainLooper());
        });
        assertTrue(RxTimer.isRunning("poll"));

        advance(350);
        assertEquals(List.of(0L, 1L, 2L), ticks);
        assertEquals(List.of(true, true, true), onMain);

        RxTimer.cancel("poll");
        assertFalse(RxTimer.isRunning("poll"));
        advance(1000);
        assertEquals(3, ticks.size());
    }

    @Test
    public void startingTheSameKeyReplacesTheRunningTimerAndOtherKeysKeepRunning() {
        List<String> ticks = new ArrayList<>();
        RxTimer.startTimer("a", 100, tick -> ticks.add("old" + tick));
        RxTimer.startTimer("b", 100, tick -> ticks.add("b" + tick));
        advance(100);
        RxTimer.startTimer("a", 100, tick -> ticks.add("new" + tick));
        advance(100);

        assertEquals(List.of("old0", "b0", "b1", "new0"), ticks);
        assertEquals(2, RxTimer.getDisposables().size());
    }

    @Test
    public void countdownCountsDownEverySecondAndCompletes() {
        List<String> events = new ArrayList<>();
        RxTimer.startCountdown("count", 3, new RxTimer.TimerCallback() {
            @Override
            public void onTick(long time) {
                events.add("tick" + time);
            }

            @Override
            public void onCreate() {
                events.add("create");
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        });
        advance(0);
        assertEquals(List.of("create", "tick3"), events);
        advance(2000);
        assertEquals(List.of("create", "tick3", "tick2", "tick1", "complete"), events);
    }

    @Test
    public void periodicWaitsForTheFirstDelay() {
        List<Long> ticks = new ArrayList<>();
        RxTimer.startPeriodic("p", 500, 100, ticks::add);
        advance(499);
        assertTrue(ticks.isEmpty());
        advance(201);
        assertEquals(List.of(0L, 1L, 2L), ticks);
    }

    @Test
    public void taskTimerSchedulesAndCancelsByName() {
        List<String> refresh = new ArrayList<>();
        List<Long> other = new ArrayList<>();
        TaskTimer.schedule("refresh", 1000, tick -> refresh.add("old" + tick));
        TaskTimer.schedule("other", 1000, other::add);
        advance(1000);
        TaskTimer.schedule("refresh", 500, tick -> refresh.add("new" + tick));
        advance(1000);
        TaskTimer.cancel("other");
        TaskTimer.cancel("unknown");
        advance(1000);

        assertEquals(List.of("old0", "new0", "new1", "new2", "new3"), refresh);
        assertEquals(List.of(0L, 1L), other);
        assertEquals(1, TaskTimer.getDisposables().size());
    }
}
