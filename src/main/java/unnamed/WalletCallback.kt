package unnamed

import android.app.Activity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lxj.xpopup.XPopup

/** What the wallet hears back from an Alipay binding. */
interface WalletCallback {
    fun onBindAlipaySuccess()
    fun onBindAlipayFail(reason: String?)
}

/**
 * The wallet's tip for small amounts, which go to Alipay only: on the user's confirm the Alipay
 * authorisation (a service that can't be had, so confirming stands for it) binds the account.
 */
class PopupHelper(private val activity: Activity?, private val callback: WalletCallback) {
    fun showRedeemTip() {
        // Without an activity nothing is shown and the callback is never called.
        val host = activity ?: return
        // Confirm counts as a successful binding, and cancel reports the reason "cancel". The
        // cancel button is shown (false) and the default layout is used (0).
        XPopup.Builder(host).asConfirm("提示", "小额提现仅支持支付宝，请先授权绑定支付宝", "取消", "去绑定",
            { callback.onBindAlipaySuccess() }, { callback.onBindAlipayFail("cancel") }, false, 0).show()
    }
}

/** BRVAH's item child click listener under the name the wallet uses. */
typealias ItemChildClickListener = OnItemChildClickListener

/** Runs [action] when the view is clicked. */
fun View.bind(action: (View) -> Unit) = setOnClickListener { action(it) }
