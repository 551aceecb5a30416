package unnamed

import com.garrilix.common.bean.RequestFailModel

/** Receives a request's result, or why it failed, on the main thread. */
open class ResultObserver<T>(val onSuccess: (T?) -> Unit, val onFail: (RequestFailModel) -> Unit)

/** A ResultObserver for callers that only act on success. */
class SuccessObserver<T>(onSuccess: (T?) -> Unit) : ResultObserver<T>(onSuccess, {})
