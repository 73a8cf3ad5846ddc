/*
 * Drives the recommendation cards on NewCleanFinishPlusActivity. attachView stores the activity
 * and fetches the shared RecommendDataHolder, and it must run before showRecommendViews, which
 * reads both lateinit fields. release only logs the two state flags.
 */
package ad.log.core

import com.quatatec.cleanking.base.BasePresenter
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity

import javax.inject.Inject

class RecommendBarPresenter @Inject constructor() : BasePresenter<NewCleanFinishPlusActivity> {

    lateinit var activity: NewCleanFinishPlusActivity
    lateinit var model: RecommendDataHolder

    var recommendShown = false

    var dataLoaded = false


    override fun attachView(activity: NewCleanFinishPlusActivity) {
        this.activity = activity
        // The !! throws if getInstance returns null, so attaching fails rather than leaving model
        // unset.
        model = RecommendDataHolder.getInstance()!!
    }

    override fun detachView() {

    }


    fun resume() {

    }

    fun showRecommendViews() {
        // Resetting first makes each call start from the first card; a slot whose nextCard is null
        // is left unchanged.
        model.resetCardIndex()

        // 第一个 View
        model.nextCard()?.let { activity.visibleRecommendViewFirst(it) }

        // 第二个 View
        model.nextCard()?.let { activity.visibleRecommendViewSecond(it) }

    }

    fun release() {
        logState()

    }

    /**
     * 检查数据状态
     */
    fun logState() {
        // Logs a header line, then two lines ending with the current flag values.
        Logger.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        Logger.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataLoaded)
        Logger.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + recommendShown)
    }

}
