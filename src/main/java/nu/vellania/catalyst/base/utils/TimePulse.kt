/*
 * Runs a repeating timer on a coroutine. After the initial delay it optionally fires once, then
 * fires every period, running asyCallback on the IO dispatcher and callback on the main dispatcher
 * on each tick. start launches at most one job, stop cancels it and clears the reference so start
 * can launch again, and isAlive reports whether that job is active.
 */
package nu.vellania.catalyst.base.utils

import ad.log.core.lLLiIlliLIIiLLllLIiIILliiIllILIiLiL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * delay:首次开始延迟
 * period：每次的间隔
 * loopTime: 循环的次数,若为0则无限循环
 *
 */
class TimePulse(private val delay: Long, private val period: Long, private var callback: (() -> Unit)?=null,
                private var asyCallback: (() -> Unit)?=null,
                private var initialCallBack: Boolean = true, private var loopTime:Int = 0,
                private var endCallBack: (()->Unit)?=null) {

    val isAlive : Boolean get() = mJob?.isActive ?: false
    var showLog = false
    private val mScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var mJob: Job? = null
    var formWhere = ""
    fun start() {
        log(lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()))
        // mJob is not cleared when a counted loop finishes, so after a natural end start does
        // nothing until stop is called.
        if (mJob == null) {
            var count = 0L
            mJob = mScope.launch {
                if (delay > 0) { delay(delay) }
                if (initialCallBack) {
                    asyCallback?.invoke()
                    callback?.let {
                        withContext(Dispatchers.Main) {
                            it.invoke()
                        }
                    }
                }

                if (!isActive) { return@launch }

                // withContext suspends until callback returns, so each period starts after the
                // previous tick has finished. With loopTime 3 and initialCallBack true, the
                // callbacks run four times in all, then endCallBack runs on the IO thread.
                while (true) {
                    delay(period)
                    asyCallback?.invoke()
                    callback?.let {
                        withContext(Dispatchers.Main) {
                            it.invoke()
                        }
                    }
                    log(lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()))
                    if (loopTime > 0) {
                        count ++
                        if (count >= loopTime)  {
                            log(lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()))
                            endCallBack?.invoke()
                            break
                        }
                    }
                    if (!isActive) { break }
                }
            }
        }else {
            log(lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()))
        }


    }
    fun stop() {
        log(lLLiIlliLIIiLLllLIiIILliiIllILIiLiL.LIIiIIlILiIIilIIiLlILIliLIilLiLIIili(byteArrayOf(), byteArrayOf()))
        mJob?.cancel()
        // Cancellation takes effect at the job's next suspension point, such as delay.
        mJob = null
    }
    private fun log(msg: String) {
    }
}
