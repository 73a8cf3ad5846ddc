package ad.log.core

import androidx.lifecycle.MutableLiveData

import nu.vellania.catalyst.base.ext.handleException
import nu.vellania.catalyst.base.network.AppException

fun <T> MutableLiveData<Resource<T>>.setSuccess(data: T) {
    this.value = Resource.success(data)
}

fun <T> MutableLiveData<Resource<T>>.setError(err: Throwable) {
    this.value = Resource.failure(handleException(err))
}

fun <T> MutableLiveData<Resource<T>>.setResponse(
    response: BaseApiResult<T>
) {
    this.value = if (response.isSucces())
        Resource.success(response.responseData)
    else
        Resource.failure(
            AppException(
                response.responseCode,
                response.responseMsg
            )
        )
}
