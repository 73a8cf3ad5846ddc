package nu.vellania.catalyst.base.ext

import ad.log.core.BaseApiResult
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nu.vellania.catalyst.base.network.AppException
import nu.vellania.catalyst.base.network.Error
import nu.vellania.catalyst.base.viewmodel.BaseViewModel
import org.json.JSONException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Runs the request; success gets the data of an answer whose code means success, error gets the rest. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseApiResult<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = requestNoCheck(block, { response ->
    if (!response.isSucces()) {
        throw AppException(response.getResponseCode(), response.getResponseMsg(), response.getResponseMsg())
    }
    @Suppress("UNCHECKED_CAST")
    success(response.getResponseData() as T)
}, error, isShowDialog, loadingMessage)

/** Runs the request and hands its result to success unchecked; failures go to error. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val result = runCatching { block() }
    loadingChange.dismissDialog.value = false
    result.onSuccess {
        runCatching { success(it) }.onFailure { e -> error(handleException(e)) }
    }.onFailure { error(handleException(it)) }
}

fun handleException(e: Throwable?): AppException = when (e) {
    null -> AppException(Error.UNKNOWN, null)
    is AppException -> e
    is JsonParseException, is JSONException -> AppException(Error.PARSE_ERROR, e)
    is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
    is ConnectException, is UnknownHostException -> AppException(Error.NETWORK_ERROR, e)
    else -> AppException(Error.UNKNOWN, e)
}
