package ad.log.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerPoolTest {

    @Test
    public void picksTheHandlerWithFewestPendingMessages() {
        HandlerPool pool = new HandlerPool();
        pool.startThreads();
        HandlerPool.CountingHandler first = pool.handlers[0];
        HandlerPool.CountingHandler second = pool.handlers[1];
        assertNotSame(first.getLooper(), second.getLooper());

        Runnable later = () -> { };
        pool.runDelayed(later, 60_000);
        assertEquals(1, first.pendingCount);
        pool.runDelayed(later, 60_000);
        assertEquals(1, second.pendingCount);
        pool.runDelayed(later, 60_000);
        assertEquals(2, first.pendingCount);
        assertSame(second, pool.selectHandler());

        second.sendEmptyMessageDelayed(1, 60_000);
        second.sendEmptyMessageDelayed(2, 60_000);
        assertSame(first, pool.selectHandler());
    }

    @Test
    public void runsOnTheChosenThreadAndCountsDispatchedMessagesDown() throws Exception {
        HandlerPool pool = new HandlerPool();
        pool.startThreads();
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        pool.runOnBestHandler(() -> {
            ranOn.set(Looper.myLooper());
            done.countDown();
        }, false);
        shadowOf(pool.handlers[0].getLooper()).idle();
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertSame(pool.handlers[0].getLooper(), ranOn.get());
        assertEquals(0, pool.handlers[0].pendingCount);
    }

    @Test
    public void cancelAllRemovesTheRunnableFromEveryHandler() {
        HandlerPool pool = new HandlerPool();
        pool.startThreads();
        List<String> ran = Collections.synchronizedList(new ArrayList<>());
        Runnable job = () -> ran.add("job");
        pool.runDelayed(job, 1000);
        pool.runDelayed(job, 1000);
        pool.cancelAll(job);
        for (HandlerPool.CountingHandler h : pool.handlers) {
            assertFalse(h.hasCallbacks(job));
        }
        pool.runDelayed(null, 0);
        pool.cancelAll(null);
        assertTrue(ran.isEmpty());
    }

    @Test
    public void taskExecutorRunsTasksOneAtATimeInOrder() throws Exception {
        TaskExecutor executor = TaskExecutor.getInstance();
        assertSame(executor, TaskExecutor.getInstance());
        List<String> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 0; i < 3; i++) {
            final int n = i;
            executor.post(() -> {
                order.add(Thread.currentThread().getName() + ":" + n);
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of("TD.TaskExecuteThread:0", "TD.TaskExecuteThread:1", "TD.TaskExecuteThread:2"), order);
    }

    @Test
    public void looperCheckerPostsAfterItsDelayAndCanBeCancelled() throws Exception {
        ThreadChecker checker = new ThreadChecker.LooperChecker(Looper.getMainLooper());
        assertTrue(checker.isMainThread());
        AtomicReference<Boolean> fromOtherThread = new AtomicReference<>();
        Thread t = new Thread(() -> fromOtherThread.set(checker.isMainThread()));
        t.start();
        t.join();
        assertFalse(fromOtherThread.get());

        List<String> ran = new ArrayList<>();
        checker.post(() -> ran.add("kept"));
        Cancelable dropped = checker.post(() -> ran.add("dropped"));
        dropped.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(9, TimeUnit.MILLISECONDS);
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(List.of("kept"), ran);

        List<String> runs = new ArrayList<>();
        new TaskRunnable(new BarExecutor(() -> runs.add("bar"))).run();
        assertEquals(List.of("bar"), runs);
    }
}
