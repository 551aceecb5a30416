package unnamed

import android.app.Activity
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.network.NetworkRequest2
import com.tencent.mm.opensdk.SendAuth
import com.tencent.mm.opensdk.WXAPIFactory
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Binds the user's WeChat account for withdrawing: WeChat's authorisation code comes back as a
 * [BindWXEvent] for the screen that asked ([bindWechat]'s position); that screen hands it to
 * [onWechatCode], which binds it on the server and reports to [callback].
 */
class WxBindPresenter(private val activity: Activity, private val callback: HomeActionCallback) {
    private val viewModel = BaseViewModel()

    fun bindWechat(position: String) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = position
        WXAPIFactory.createWXAPI(activity, null).sendReq(req) { resp ->
            EventBus.getDefault().post(BindWXEvent(resp.code, resp.state))
        }
    }

    fun onWechatCode(code: String) {
        NetworkRequest2.getInstance(viewModel).bindWechat(code, ResultObserver(
            { callback.onWechatResult(it) }, { callback.onBindWechatFail(it.errMsg) }))
    }
}
