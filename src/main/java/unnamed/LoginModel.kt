package unnamed

import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.network.NetworkRequest2

/** The one-key phone check: hands the carrier's token to the server. */
class LoginModel(private val callback: RequestCallback<Any>) {
    val loginCode = 1009

    /**
     * Only token and accessCode are sent; a null one goes as an empty string.
     */
    fun login(uid: String, token: String?, accessCode: String?) =
        NetworkRequest2.getInstance(getAppViewModel()).verifyPhone(token ?: "", accessCode ?: "",
            ResultObserver({ callback.onRequestSuccess(it, loginCode) }, { callback.onRequestFailed(it.errMsg, loginCode) }))
}
