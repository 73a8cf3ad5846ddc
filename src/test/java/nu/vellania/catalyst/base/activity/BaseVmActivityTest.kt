package nu.vellania.catalyst.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.innobi.cleanpro.awaitMain
import nu.vellania.catalyst.base.ext.request
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.bean.ApiResponse
import nu.vellania.catalyst.base.network.AppException
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class CountingViewModel : BaseViewModel()

class CountingActivity : BaseVmActivity<ViewBinding, CountingViewModel>() {
    val calls = mutableListOf<String>()

    override fun getBinding(inflater: LayoutInflater): ViewBinding {
        val root = FrameLayout(this)
        return ViewBinding { root }
    }

    override fun initView(savedInstanceState: Bundle?) { calls.add("initView") }
    override fun createObserver() { calls.add("createObserver") }
    override fun initData() { calls.add("initData") }
    override fun showLoading(message: String) { calls.add("show $message") }
    override fun dismissLoading() { calls.add("dismiss") }
}

@RunWith(RobolectricTestRunner::class)
class BaseVmActivityTest {

    @Test
    fun activityBuildsItsViewModelAndShowsTheRequestLoading() {
        val activity = Robolectric.buildActivity(CountingActivity::class.java).setup().get()
        assertEquals(listOf("initView", "createObserver", "initData"), activity.calls)

        var data: String? = null
        activity.mViewModel.request({ ApiResponse(200, "ok", "hello") }, { data = it }, isShowDialog = true, loadingMessage = "wait")

        assertTrue(awaitMain { data != null })
        assertEquals("hello", data)
        assertEquals(listOf("show wait", "dismiss"), activity.calls.drop(3))
    }

    @Test
    fun failedAnswersAndThrownErrorsReachTheErrorCallback() {
        val model = CountingViewModel()
        val errors = mutableListOf<AppException>()
        model.request({ ApiResponse(500, "server busy", "") }, { }, { errors.add(it) })
        model.requestNoCheck<String>({ throw java.net.ConnectException("refused") }, { }, { errors.add(it) })

        assertTrue(awaitMain { errors.size == 2 })
        assertEquals("500", errors[0].errCode)
        assertEquals("server busy", errors[0].errorMsg)
        assertEquals("1002", errors[1].errCode)
    }
}
