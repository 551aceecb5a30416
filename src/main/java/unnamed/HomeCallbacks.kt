package unnamed

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.WithdrawResult

/** The walk home page's callbacks: what its models, view, binders and fragment hand each other. */

/** A countdown the presenter hands its length to (milliseconds, and the request it came from). */
interface CountDownCallback<T> {
    fun onDataLoaded(data: T?, requestType: Int)
}

/** A gold claim's result: the gold bean and the task or message it came with, or the error. */
interface HomeLifecycleCallback {
    /**
     * bean is nullable, so it may be null even on success.
     */
    fun onSuccess(bean: GoldBean?, msg: String)
    fun onError(errMsg: String)
}

/** What the home view asks of its page. */
interface HomeStepListener {
    fun showSignGoldDialog(gold: String, formatSignResult: Boolean)
    fun showGoldReward(gold: String)
    fun showAnswerRedPack()
    fun showSplashAd()
    fun showHelpDialog()
    fun showMainHeader(mainHeaderBean: MainHeaderTaskBean?)
    fun setWithdrawData(info: HomeWithdrawMoneyInfo?)
    fun openIdiomPage()
    fun showRandomTxRewardDialog()
    fun onTaskUpdated()
    fun onListRefresh()
}

/** What the home header row asks of the home view. */
interface HomeViewCallback {
    fun onNetworkChanged()
    fun onCashTaskClick(task: MainHeaderTaskBean?)
    fun onSignClick(signTask: HomeSignTask?)
    fun onHelpClick()
}

/** The account binding and phone check results the page's bind presenters report. */
interface HomeActionCallback {
    fun onWechatResult(data: WechatBean?)
    fun onBindWechatFail(errMsg: String)
    fun onAliResult()
    /**
     * error may be null, because AliBindPresenter passes the server's errMsg through as is.
     */
    fun onBindAliFail(error: String?)
    fun oneKeyLogin(token: String?, accessCode: String?)
    fun openMessageAuth(token: String?, accessCode: String?)
}

/** The page's visibility in the home pager. */
interface HomeVisibilityCallback {
    fun onVisible()
    fun onInvisible()
    fun initImmersionBar()
}

/** A gold reward of a type. */
interface GoldCallback {
    fun onGoldReward(type: Int, gold: String)
}

/** A request's answer, told by the request's code. */
interface RequestCallback<T> {
    /**
     * code tells which request answered; LoginModel, for example, passes 1009.
     */
    fun onRequestSuccess(baseRequestModel: T?, code: Int)
    fun onRequestFailed(error: String?, code: Int)
    fun onError(errMsg: String)
}

/** The RTA target check. */
interface RtaCallback {
    fun onRtaResult(rtaBean: RtaIsTargetBean?)
    fun onLoadFailed(errMsg: String)
}

/** A tapped task the server accepted. */
interface TaskClickCallback {
    fun onTaskClick(taskItem: HomeTask.DataBean.ListBean?)
}

/** A withdraw's result. */
interface WithdrawCallback {
    fun onWithdrawSuccess(withdrawResult: WithdrawResult?)
    fun onWithdrawFailed(errMsg: String)
}
