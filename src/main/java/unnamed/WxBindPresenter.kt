package unnamed

import android.app.Activity
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import wechat.WeChatAuth

/**
 * Binds the user's WeChat account for withdrawing: WeChat's authorisation code comes back as a
 * [BindWXEvent] for the screen that asked ([bindWechat]'s position); that screen hands it to
 * [onWechatCode], which binds it on the server and reports to [callback].
 */
class WxBindPresenter(private val activity: Activity, private val callback: HomeActionCallback) {
    /**
     * This view model is private to the bind request and not tied to the activity's lifecycle.
     */
    private val viewModel = BaseViewModel()

    fun bindWechat(position: String) {
        WeChatAuth.authorize(activity, position)
    }

    fun onWechatCode(code: String) {
        // Success passes null to onWechatResult, and a failure passes the server's message.
        NetworkRequest2.getInstance(viewModel).bindWx(code, ResultObserver(
            { callback.onWechatResult(null) }, { callback.onBindWechatFail(it.errMsg) }))
    }
}
