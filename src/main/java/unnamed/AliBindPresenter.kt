package unnamed

import android.app.Activity
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Binds the user's Alipay account for withdrawing: the server's authorisation string goes to
 * Alipay, and the auth_code Alipay answers is bound on the server; [callback] hears the outcome.
 */
class AliBindPresenter(private val activity: Activity, private val callback: HomeActionCallback) {
    /**
     * Serves only as the scope NetworkRequest2 takes for these requests.
     */
    private val viewModel = BaseViewModel()

    fun bindAli() {
        NetworkRequest2.getInstance(viewModel).alipayAuth(ResultObserver({ auth ->
            AuthTask(activity).authV2(auth?.auth_str ?: "") { answer ->
                val authCode = answer["result"]?.split('&')?.firstOrNull { it.startsWith("auth_code=") }?.substringAfter('=')
                // 9000 is Alipay's success status. Any other status, or a result without
                // auth_code, is reported as cancelled. For example, "success=true&auth_code=abc"
                // yields abc.
                if (answer["resultStatus"] != "9000" || authCode.isNullOrEmpty()) {
                    callback.onBindAliFail("支付宝授权已取消")
                } else {
                    NetworkRequest2.getInstance(viewModel).bindAlipay(authCode, ResultObserver(
                        { callback.onAliResult() }, { callback.onBindAliFail(it.errMsg) }))
                }
            }
        }, { callback.onBindAliFail(it.errMsg) }))
    }
}
