package ad.log.core

import nu.vellania.catalyst.base.network.AppException

sealed class Resource<out T> {
    companion object {
        fun <T> loading(message: String): Resource<T> = Loading(message)

        fun <T> failure(error: AppException): Resource<T> = Failure(error)

        fun <T> success(data: T): Resource<T> = Success(data)
    }

    /**
     * A successful result of type T.
     */
    data class Success<T>(val data: T) : Resource<T>()

    /**
     * A failed result containing information about the exception.
     */
    data class Failure(val error: AppException) : Resource<Nothing>()

    /**
     * An active state showing a progress of some sort.
     */
    data class Loading(val message: String) : Resource<Nothing>()
}
