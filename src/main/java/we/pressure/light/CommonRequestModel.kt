package we.pressure.light

import nu.vellania.catalyst.base.ext.request
import nu.vellania.catalyst.base.ext.requestNoCheck
import nu.vellania.catalyst.base.network.AppException
import nu.vellania.catalyst.base.network.apiService
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import okhttp3.ResponseBody
import retrofit2.Response

/** The launch's backend calls, each joined from the request, success and failure parts of this package. */
class CommonRequestModel : BaseViewModel() {

    /** Attribution: the answer is stored in ConfigManager; success gets whether the user was bought. */
    fun attribution(success: ((Boolean) -> Unit)? = null, error: ((AppException) -> Unit)? = null) =
        request({ attributionFetch() }, AttributionHandler(success), AttributionErrorHandler(error))

    /** New-version verify: the block gets true when the app is under verification. */
    fun checkAppNewVerify(block: (Boolean) -> Unit) =
        requestNoCheck({ NewVerifyRequest()() }, NewVerifySuccess(block), NewVerifyFailure(block))

    fun coofV3(success: (Response<ResponseBody>) -> Unit) = requestNoCheck({ coofV3Fetch() }, success, CoofV3ErrorIgnore)

    fun getPackageList(success: (String) -> Unit, error: (AppException) -> Unit = {}) =
        request({ packageListFetch() }, success, error)

    /** City check: success gets the city status of the backend. */
    fun checkCity(success: (Boolean) -> Unit, error: (AppException) -> Unit) =
        request({ apiService.checkCity() }, { success(it.status) }, error)
}
