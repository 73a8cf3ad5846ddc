/*
 * Runs a launch sequence that waits for an OAID and then requests attribution, calling the
 * caller's onFinish once attribution answers. startLaunch clears both flags, asks UserIdProvider
 * for the OAID and starts a ten-second timer on the main dispatcher. Whichever of the OAID
 * callback or the timer acts first starts requestAttribution. The two flags keep the later arrival
 * from starting it again: launchTracked is set by trackLaunch and checked by the timer, while
 * launching is set by the timer through setLaunchTracked and checked by trackLaunch.
 */
package ru.brideto.amorphous.wifi.launch

import ad.log.core.StringDecoder
import ru.brideto.amorphous.wifi.launch.UserIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.vellania.catalyst.base.track.ThinkTrackUtils
import garranor.osrket.scription.UmStaticsUtils
import we.pressure.light.CommonRequestModel
import we.pressure.light.getAppContext

/**
 * As an object, its state is held in one instance for the process, so each startLaunch call resets
 * the flags left by any earlier run.
 */
object LaunchHandler {
    private val logTag = StringDecoder.decodedText(byteArrayOf(
-27, -40, -90, -116, 108, 86, -117, -71, 77, 0, 75, -62, -60, -5, 81, -59
)
, byteArrayOf(
-120, -74, -53, -29, 62, 49, -22, -24
)
    )
    /**
     * Becomes true once the ten-second timer fires; trackLaunch reads it to skip a second
     * attribution request.
     */
    private var launching = false
    /**
     * Becomes true once the OAID callback runs; the timer reads it to skip its fallback.
     */
    private var launchTracked = false
    /**
     * Holds the fallback timer so that trackLaunch can cancel it.
     */
    private var launchJob: Job? = null

    fun startLaunch(onFinish: () -> Unit) {
        launching = false
        launchTracked = false
        StringDecoder.decodedText(byteArrayOf(
), byteArrayOf(
)
        )
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decodedText(byteArrayOf(
-114, 121, -5, 116, -32, -12, -85, -11, -88, 26, -47, 122, -119, 104, -92, -67, 82, 115, -4, 109, -46, 0, -37, 127, -50, 20,
        ), byteArrayOf(
-119, -74, -104, -81, 41, -126, 6, -56
        )
            )
        )
        // The callback's OAID is nullable; trackLaunch runs either way and treats that arrival as
        // the OAID step being done.
        UserIdProvider.getOaid(getAppContext()) {
            trackLaunch(onFinish, it)
        }
        // Fall back to attribution if no OAID arrived within 10 seconds
        launchJob = GlobalScope.launch(Dispatchers.Main) {
            // Example: if the OAID callback arrives after 3 seconds, trackLaunch cancels this job
            // during the delay and nothing below runs; if it arrives at 12 seconds, this block has
            // already requested attribution.
            delay(10000)
            // Setting launching before the check means an OAID arriving later finds launching true
            // and does not request attribution again.
            setLaunchTracked(true)
            // launchTracked can be true here even if the job was not cancelled, for example when
            // the callback ran before launchJob was assigned; this check alone then stops a second
            // request.
            if (!launchTracked) {
                StringDecoder.decodedText(byteArrayOf(
-57, 53, -61, 16, 67, -84, -46, -65
), byteArrayOf(
-95, 71, -78, 115, 32, -62, -71, -49
)
                )
                StringDecoder.decodedText(byteArrayOf(
75, -65, -126, -60, -39, 12, -3, -79
), byteArrayOf(
-21, -47, -22, -87, 120, 83, -106, 106
)
                )
                ThinkTrackUtils.trackLaunchLog(StringDecoder.decodedText(byteArrayOf(
75, -24, 83, -47, -5, 60, 49, -108, 109, 97, 102, 17, 8, -52, 11, -88, -114, -41, 106, -44, 99, 40, 90, 103
), byteArrayOf(
34, -107, 121, -85, 59, 93, 115, -17
)
                    )
                )
                requestAttribution(onFinish)
            }
        }
    }

    private fun ignoreLaunchTracked(ignore: Boolean) {

    }

    private fun ignoreLaunchJob(ignore: Boolean) {

    }

    private fun trackLaunch(onFinish: () -> Unit, oaid: String?) {
        StringDecoder.decodedText(byteArrayOf(
19, 66, 73, 7, 21, -54, -124, 69
), byteArrayOf(
94, 33, 43, 108, 120, -90, -32, 35
)
        )
        // Set first, so the timer's check skips its fallback even when the cancel below does not
        // reach the timer, such as when this runs before launchJob is assigned.
        launchTracked = true
        launchJob?.cancel()
        // The OAID is appended to a prefix string; Kotlin appends a null OAID as the text null.
        UmStaticsUtils.trackLaunchEvent(StringDecoder.decodedText(byteArrayOf(
51, -107, -10, 104, -95, -53, 33, -74, 12, -126, -119, -116, -41, -23, 82, 46, 54, -41, -23, 95, -85, -98, 18, 93
), byteArrayOf(
103, -23, -103, 91, -24, -68, 110, -115
)
            )
            , StringDecoder.decodedText(byteArrayOf(
), byteArrayOf(
)
            ) + oaid)
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decodedText(byteArrayOf(
-89, 90, 94, 50, 0, 127, 56, -89
), byteArrayOf(
-67, 62, 43, 89, 109, 125, 88, -25
)
            )
        )
        // launching is false only while the timer has not fired, so this path requests attribution
        // only when the OAID arrived within the ten-second limit.
        if (!launching) {
            StringDecoder.decodedText(byteArrayOf(
-96, 101, 45, -128, 8, -94, 86, -11
), byteArrayOf(
-15, -49, 88, 95, -18, -55, 83, -22
)
            )
            requestAttribution(onFinish)
        }
    }

    /**
     * Logs and reports an attribution event, then calls CommonRequestModel().attribution with two
     * handlers: one that receives a Boolean result and one for failure. Each handler logs and then
     * calls function, so onFinish runs whichever way the request ends.
     */
    private fun requestAttribution(function: () -> Unit) {
        ThinkTrackUtils.trackLaunchLog(StringDecoder.decodedText(byteArrayOf(
-123, -111, -113, 126, 84, -18, 10, 101, 101, 18, 36, -123, -77, -5, -121, 43, 27, 26, 115, 79, -110, 22, -69, 74, 116, 61
), byteArrayOf(
-81, 9, 102, -1, -92, 89, -50, 63
)
            )
        )
        UmStaticsUtils.trackLaunchEvent(StringDecoder.decodedText(byteArrayOf(
-67, 96, 97, -28, 51, 22, 4, -56, 72, -44, -121, 44, 51, 11, -87, -41, -90, -31, -114, -99, 56, -53, 92, 116, 7, 64
), byteArrayOf(
-51, 20, 8, -97, 86, 105, 108, -89
)
            )
            , StringDecoder.decodedText(byteArrayOf(
-98, 97, 39, -74, 57, -18, 62, 66, -109, 96, 81, -84, -85, -74, -118, -85, -62, -82, -59, -35, -63, -83, 21, -32, -27, -17, -90, 58, 112, -93, 88, 29
), byteArrayOf(
66, 14, 66, -46, 93, -66, -95, 51
)
            )
        )
        CommonRequestModel().attribution({
            // The Boolean passed to the handler picks which of two messages is logged.
            ThinkTrackUtils.trackLaunchLog(StringDecoder.decodedText(byteArrayOf(
-68, -119, -61, -86, -87, 104, 80, -36, -109, 7, 41, 9, -101, -45, -63, -114, 70, 27, -72, 75, -100, 36, 62, -73
), byteArrayOf(
-12, -18, -96, -5, -60, 11, 20, -87
)
            )
                , if (it) StringDecoder.decodedText(byteArrayOf(
-65, -101, 82, -25, 75, -43, -81, -81, -65, 55, -1, -86, 88, -100, -71, -35, -83, 61, 112, 92, -90, -62, 40, -102, 102
), byteArrayOf(
-2, 105, 14, 67, -92, 55, 31, -45
)
                    ) else StringDecoder.decodedText(byteArrayOf(
-8, 87, -23, -86, 2, 99, 59, 25, 55, 93, -68, 71, -49, -21, -28, 51, -112, -100, 116, -2, -28, -78, -124, -79, -55
), byteArrayOf(
-128, 11, 82, 114, 23, -18, -4, 127
)
                    )
            )
            StringDecoder.decodedText(byteArrayOf(
86, 115, -35, -10, -52, -102, -54, -117, 97, -12, 77, 10, -121, -45, -116, 44, 14, 50, -20, 40, -12, -1, -59, 92
), byteArrayOf(
110, 31, -57, -81, -89, -14, -12, -25
)
            )
            if (it) StringDecoder.decodedText(byteArrayOf(
-51, -125, 103, -60, 54, -2, 51, -124, -51, -119, 77, -45, 64, -99, 100, -92, 17, -121, 102, 2, 114, 66, -85, -52, -6, -41, 93, 82, -93
), byteArrayOf(
-29, -22, 14, -86, 76, -5, 66, -60
)
                ) else StringDecoder.decodedText(byteArrayOf(
-97, 32, 110, -113, 34, -63, 98, 9, 2, -107, -7, -88, 56, 78, 89, 1, -93, -57, -13, 62, -46, -64, -11, 98, -95
), byteArrayOf(
117, 76, 39, -60, 22, -2, 6, -28
)
                )
            ignoreLaunchJob(false)
            ignoreLaunchTracked(false)
            function()
        }, {
            ThinkTrackUtils.trackLaunchLog(StringDecoder.decodedText(byteArrayOf(
127, 115, 62, -26, -6, 41, 21, -114, 73, -34, -41, -120, -67, 87, -5, 34, 89, 65, -68, -118, 42, -54, 98, -99, 19, 86
), byteArrayOf(
50, 53, 83, -110, -37, 68, 122, -17
)
                )
            )
            StringDecoder.decodedText(byteArrayOf(
70, 104, 17, 85, 69, 75, -16, -68, -37, -123, -112, 20, 25, -106, 72, -122, -115, -51, -106
), byteArrayOf(
-26, -101, 93, -110, 24, -8, -73, 110
)
            )
            StringDecoder.decodedText(byteArrayOf(
-7, -22, 122, -71, 29, 119, 86, 67, 94, -90, -44, -24, 98, -57, -60, -49, -115, 114, -117, -113, -67, -42, -75, -54, 102
), byteArrayOf(
34, -96, -96, -20, -53, 27, 29, -91
)
            )
            ignoreLaunchJob(false)
            ignoreLaunchTracked(false)
            function()
        })
    }

    /**
     * Writes launching, not launchTracked; the timer calls it with true to stop trackLaunch from
     * starting attribution again.
     */
    fun setLaunchTracked(tracked: Boolean) {
        launching = tracked
    }
}
