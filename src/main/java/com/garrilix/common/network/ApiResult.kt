package com.garrilix.common.network

/**
 * EMPTY has no factory below; build it with the constructor.
 */
enum class Status { SUCCESS, ERROR, LOADING, EMPTY }

/** A request's state as a page shows it: loading, its data, or an error message. */
data class ApiResult<T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?) = ApiResult(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> loading(data: T?) = ApiResult(Status.LOADING, data, null)

        /**
         * data defaults to null only for Kotlin callers; Java callers must pass both arguments.
         */
        @JvmStatic
        fun <T> error(message: String?, data: T? = null) = ApiResult(Status.ERROR, data, message)
    }
}
