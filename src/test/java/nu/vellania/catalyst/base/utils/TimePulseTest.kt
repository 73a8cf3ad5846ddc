package nu.vellania.catalyst.base.utils

import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TimePulseTest {

    @Test
    fun aStoppedPulseStartsAgain() {
        var beats = CountDownLatch(1)
        val pulse = TimePulse(0, 60_000, asyCallback = { beats.countDown() })
        pulse.start()
        assertTrue(beats.await(5, TimeUnit.SECONDS))
        pulse.stop()

        beats = CountDownLatch(1)
        pulse.start()
        assertTrue(beats.await(5, TimeUnit.SECONDS))
        pulse.stop()
    }
}
