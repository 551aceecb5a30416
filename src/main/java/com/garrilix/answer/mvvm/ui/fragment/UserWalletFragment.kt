/*
 * Drives a wallet screen that loads withdraw tiers from UserWalletViewModel, lists them in
 * WithdrawTaskAdapter and walks a chosen tier through a multi-step withdrawal. A tap on a tier's
 * status button opens an energy or challenge flow for status 1, or starts attemptWithdraw for
 * status 2. attemptWithdraw checks the balance and account binding, then chains optional steps
 * (reward ad, captcha, phone verification) before submitWithdraw. Results come back through
 * LiveData observers, EventBus subscribers and WalletCallback methods. Most of them pick the chain
 * up again from the shared fields selectedRule, selectedIndex, withdrawType and waitingWithdraw. A
 * flag cleared after a step is written to both selectedRule and the adapter item, so later
 * submitWithdraw calls skip that step.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.AdPosition
import com.garrilix.common.event.AdPositionEvent
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.NetworkAware
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DensityUtils
import unnamed.ItemChildClickListener
import unnamed.LogUtils2
import unnamed.PhoneVerifyManager
import unnamed.PopupHelper
import unnamed.RouteNavigator
import unnamed.StatusBarUtils
import unnamed.WalletCallback
import unnamed.WindowInsetsHelper
import unnamed.bind

/**
 * Wallet screen: withdraw tiers, account binding and withdraw verification.
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    NetworkAware, WalletCallback {

    companion object {
        val TAG: String = javaClass.simpleName
    }

    /**
     * Tier the user last tapped with status 2. Every later step of the withdraw chain reads its
     * money, withdraw_id, captcha_id and verify flags from here.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null
    /**
     * Last wallet payload. Its bind and bmCgStatus flags are also patched locally after a
     * successful bind or captcha, without waiting for a reload.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * Stays -1 until attemptWithdraw sets 1 or 2 from the binding state. It is sent as a string by
     * submitWithdraw and also handed to WithdrawAccountDialog.
     */
    private var withdrawType = -1
    /**
     * Stage flag for the two-call withdrawal. While false, submitWithdraw sends "1" and the next
     * result only unlocks the ad or captcha step. Once a non-null result sets it true, submits
     * send "2" and the next result is treated as final.
     */
    private var waitingWithdraw = false
    /**
     * Adapter position of selectedRule. It stays -1 until a status 2 tap, and it is used to clear
     * verify and ad flags on the listed item.
     */
    private var selectedIndex = -1
    /**
     * Set before leaving the screen for another flow, so onResume reloads the wallet once when the
     * user comes back.
     */
    private var shouldRefresh = false

    private var adPresenter: AdPresenter? = null
    private var popupHelper: PopupHelper? = null
    private var captchaListener: CaptchaListener? = null
    private var limitedActivityDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null

    /**
     * Created on first access in initRecycler and reused across reloads, which call setNewData on
     * it.
     */
    private val withdrawTaskAdapter: WithdrawTaskAdapter by lazy { WithdrawTaskAdapter() }

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroyView, so registration follows the view.
        // EventBus throws if the same subscriber registers twice, and this pairing lets a
        // recreated view register again.
        EventBus.getDefault().register(this)
        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)

        // Created once per view with this fragment as its second argument. attemptWithdraw uses it
        // to show the redeem tip for small amounts.
        popupHelper = PopupHelper(activity, this)

        initStatusBar()
        // Starts phone verification as soon as the view opens. On its callback it goes to message
        // auth, which is separate from the withdraw-triggered check.
        initYiDunAuth()
        initRecycler()
        initEvent()
    }

    override fun initData() {
        mDatabind.lifecycleOwner = this
        requestData()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        // Observers use the fragment as owner, not viewLifecycleOwner. They call isStateInvalid
        // before touching views wherever the result can arrive late.
        mViewModel.walletResult.observe(this) { result ->
            handleWalletData(result)
        }

        mViewModel.withdrawLiveData.observe(this) { result ->
            handleWithdrawResult(result)
        }

        mViewModel.captchaLiveData.observe(this) { status ->
            handleCaptchaResult(status)
        }

        mViewModel.takeLivesLiveData.observe(this) { result ->
            handleTakeLivesResult(result)
        }

        mViewModel.bindWxLiveData.observe(this) { ok ->
            handleBindWxResult(ok)
        }

        mViewModel.phoneVerifyLiveData.observe(this) { verifyOk ->
            handlePhoneVerifyResult(verifyOk)
        }

        mViewModel.captchaVerifyLiveData.observe(this) { result ->
            handleCaptchaVerified(result)
        }

        mViewModel.verifyErrorLiveData.observe(this) { error ->
            handleVerifyError(error)
        }
    }

    override fun onReload() {
        requestData()
    }

    /**
     * A single reload per return. The flag is cleared right after, so later resumes do not reload
     * again.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            requestData()
            shouldRefresh = false
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun requestData() {
        mViewModel.loadData()
    }

    private fun initRecycler() {
        mDatabind.rvWithdraw.layoutManager = LinearLayoutManager(mDatabind.rvWithdraw.context)
        mDatabind.rvWithdraw.addItemDecoration(
            LinearSpacingItemDecoration(DensityUtils.dp(13), 0, false)
        )
        mDatabind.rvWithdraw.adapter = withdrawTaskAdapter

        // Only the status button reports child clicks; taps elsewhere on a row do nothing here.
        withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
        withdrawTaskAdapter.setOnItemChildClickListener(object : ItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = withdrawTaskAdapter.getItem(position)
                if (view.id == R.id.stv_status_btn) {
                    // Statuses other than 1 and 2 are ignored. Status 1 goes to the energy or
                    // challenge flow. Status 2 resets waitingWithdraw so a new withdrawal always
                    // starts at stage "1".
                    when (item.getWithdraw_status()) {
                        1 -> {
                            shouldRefresh = true
                            handleActionButton()
                        }

                        2 -> {
                            waitingWithdraw = false
                            selectedRule = item
                            selectedIndex = position
                            attemptWithdraw()
                        }
                    }
                }
            }
        })
    }

    private fun initEvent() {
        mDatabind.ivBack.bind {
            activity?.finish()
        }
        mDatabind.tvWithdrawDetail.bind {
            RouteNavigator.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }
        mDatabind.tvBtnWithdraw.bind {
            RouteNavigator.navigate("/b_walk_feed/AtmWithDrawActivity")
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun refreshData() {
        requestData()
        // Stops the spinner after 4 seconds even when no result arrives. handleWalletData also
        // stops it as soon as data comes in.
        mDatabind.root.postDelayed({
            stopRefreshing()
        }, 4000)
    }

    private fun handleWalletData(result: ApiResult<AnswerWithdrawBean.Result>?) {
        // The binding gets every result, null included, before the state check, so layout bindings
        // on result follow each load.
        mDatabind.result = result
        mDatabind.refreshLayout.isRefreshing = false
        if (isStateInvalid || result == null) {
            return
        }

        withdrawResult = result.data
        // Money is shown for any status. The tier section below is only filled on SUCCESS; on
        // other statuses the no-data label is hidden.
        mDatabind.tvMoney.text = withdrawResult?.money
        when (result.status) {
            Status.SUCCESS -> {
                val levelWithdraw = withdrawResult?.level_withdraw
                mDatabind.tvLevelTitle.text = levelWithdraw?.title
                mDatabind.tvLevelDesc.text = levelWithdraw?.desc
                // The rule frame and the no-data label are opposites. An empty or null rule_list
                // shows "no data" and hides the frame.
                mDatabind.flRule.visibility = if (levelWithdraw?.rule_list?.isNotEmpty() == true) View.VISIBLE else View.GONE

                val items = levelWithdraw?.rule_list
                withdrawTaskAdapter.setNewData(levelWithdraw?.rule_list)
                mDatabind.tvNoData.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            else -> {
                mDatabind.tvNoData.gone()
            }
        }
    }

    private fun handleWithdrawResult(result: WithdrawResultBean.Result?) {
        if (isStateInvalid) {
            return
        }

        // Second stage: a non-null result is final. It shows the account dialog with the returned
        // money and tips, and it reloads the balance.
        if (waitingWithdraw) {
            if (result != null) {
                shouldRefresh = true
                showWithdrawAccountDialog(
                    messageToShow = result.money ?: "",
                    title = result.withdraw_tips_title ?: "",
                    tips = result.withdraw_tips ?: ""
                )

                // 提现后需刷新
                requestData()
            } else {
                if (!TextUtils.isEmpty("")) {
                    ToastUtil.showShort("")
                }
            }
        } else {
            // First stage: only a non-null result moves on. jlsp_num == 1 requires a reward ad,
            // whose completion event resumes at submitWithdraw(true). Any other value goes to
            // submitWithdraw(true) right away, which may still show the captcha.
            waitingWithdraw = result != null
            if (result != null) {
                // 需要看视频
                if (selectedRule?.getJlsp_num() == 1) {
                    showRewardAd()
                } else {
                    submitWithdraw(true)
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun attemptWithdraw() {
        // Both values are parsed from strings, and null counts as 0. Example: a tier "0.5" with a
        // balance "0.3" gives 0.5 > 0.3, so the insufficient-balance toast shows and nothing else
        // runs.
        val ruleMoney = selectedRule?.money?.toFloat() ?: 0f
        val withdrawMoney = withdrawResult?.money?.toFloat() ?: 0f
        if (ruleMoney > withdrawMoney) {
            // 余额不足
            ToastUtil.showShort("账户余额不足\n无法提现")
            return
        }

        val isBindWx = withdrawResult?.bind_wx
        val isBindZfb = withdrawResult?.bind_zfb
        val ruleMoneyFloat = selectedRule?.money?.toFloat() ?: 0f
        if (activity == null) {
            return
        }

        // Only an explicit false counts as unbound. A null bind flag (no data yet) skips this
        // branch.
        if (isBindZfb == false && isBindWx == false) {
            // 未绑定微信和支付宝
            AppContext.instance.setIgnoreSplash(true)

            // Amounts under 0.3 only show the redeem tip and never call mViewModel.withdraw.
            // Example: a 0.2 tier with neither account bound shows just the tip.
            if (ruleMoneyFloat < 0.3) {
                popupHelper?.showRedeemTip()
            } else {
                mViewModel.withdraw(activity!!)
            }
        } else {
            // Alipay unbound: small amounts show the tip with withdrawType 2. Otherwise
            // withdrawType becomes 1, and if WeChat is also unbound, mViewModel.withdraw is called
            // and the method returns. If WeChat is bound, it falls through to verification.
            if (isBindZfb == false) {
                if (ruleMoneyFloat < 0.3) {
                    withdrawType = 2
                    AppContext.instance.setIgnoreSplash(true)

                    popupHelper?.showRedeemTip()
                    return
                }

                withdrawType = 1
                if (isBindWx == false) {
                    AppContext.instance.setIgnoreSplash(true)
                    mViewModel.withdraw(activity!!)
                    return
                }
            } else {
                // Alipay bound: withdrawType is 2, whatever the WeChat state.
                withdrawType = 2
            }

            // 是否二次验证手机号
            if (selectedRule?.is_verify_phone() == 1) {
                checkPhoneVerify()
                return
            }
            submitWithdraw(false)
        }
    }

    /**
     * isIgnore = true only inside the chain after the first stage or after the ad. It sends the
     * user to the captcha first when the tier still requires one. handleCaptchaVerified clears
     * that flag, so later calls go straight to the ViewModel.
     */
    private fun submitWithdraw(isIgnore: Boolean) {
        if (isIgnore && selectedRule?.is_verify_captcha() == true) {
            showCaptcha()
            return
        }
        // The stage string comes from waitingWithdraw, so one method serves both calls of the
        // two-stage withdrawal.
        mViewModel.submitWithdraw(
            if (!waitingWithdraw) "1" else "2",
            selectedRule?.withdraw_id.toString(), withdrawType.toString()
        )
    }

    /**
     * Action for status 1 tiers. The limited-activity dialog takes priority while bmCgStatus is 1.
     */
    private fun handleActionButton() {
        if (checkLimitedActivity()) {
            return
        }

        // Null counts as 0 on each side of the comparisons. bmCgStatus 2 opens AnswerQYActivity.
        // Otherwise, lives > 0 opens AnswerIdiomNewFragment. Example: bmCgStatus 0 and lives 3
        // gives the fragment; bmCgStatus 0, lives 0 and video_day_num 2 gives the energy dialog.
        if (withdrawResult?.bmCgStatus == 2 || withdrawResult?.lives ?: 0 > 0) {
            if (withdrawResult?.bmCgStatus != 2) {
                BaseReplaceFragmentActivity.start(
                    AnswerIdiomNewFragment(),
                    activity
                )
            } else {
                startActivity(Intent(activity, AnswerQYActivity::class.java))
            }
        } else if (withdrawResult?.video_day_num ?: 0 > 0) {
            showEnergyOverDialog()
        } else {
            ToastUtil.showShort("可领取的体力值已领取完毕！")
        }
    }

    private fun checkLimitedActivity(): Boolean {
        // A null wallet or null status counts as 0, so no dialog shows before data loads.
        if (withdrawResult?.bmCgStatus ?: 0 == 1) {
            showLimitedActivityDialog()
            return true
        }
        return false
    }

    private fun handleCaptchaResult(status: String?) {
        if (!isStateInvalid && TextUtils.equals(status, "1")) {
            limitedActivityDialog?.dismiss()
            // Patching bmCgStatus to 2 locally makes the re-run of handleActionButton skip the
            // limited dialog and open AnswerQYActivity without a reload.
            withdrawResult?.bmCgStatus = 2
            handleActionButton()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) {
            return
        }
        // Built once and reused. Its confirm callback asks the ViewModel to refresh energy.
        if (energyOverDialog == null) {
            energyOverDialog = xPopupBuilder()
                .maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp(40))
                .asCustom(EnergyOverDialog(activity!!) {
                    mViewModel.refreshEnergy()
                })
        }
        energyOverDialog?.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // Shows the cached dialog again if one exists, and builds one only when none exists and
        // the activity is attached.
        if (limitedActivityDialog != null || activity == null) {
            if (limitedActivityDialog != null) {
                limitedActivityDialog?.show()
            }
            return
        }

        limitedActivityDialog = xPopupBuilder()
            .maxWidth(ScreenUtils.getScreenWidth(context))
            .asCustom(
                LimitedActivityDialog(
                    activity!!,
                    object : LimitedActivityDialog.Callback {
                        // Confirm asks the ViewModel for lives. The result arrives in
                        // handleTakeLivesResult.
                        override fun onConfirm() {
                            mViewModel.takeLives()
                        }

                        override fun onRuleClick() {
                            val link = withdrawResult?.ctivity_rules_link
                            if (!TextUtils.isEmpty(link)) {
                                WebViewActivity.start(activity, link, "", true)
                            } else {
                                ToastUtil.showShort("暂无链接")
                            }
                        }

                        override fun onDismiss() {
                        }

                    }
                )
            )

        limitedActivityDialog?.show()
    }

    private fun handleTakeLivesResult(result: TakeLivesBean.Result?) {
        // Dismisses the energy dialog whatever the result; the success toast needs a non-null
        // result.
        energyOverDialog?.dismiss()
        if (result != null) {
            ToastUtil.showShort("免费领能量成功")
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(
        messageToShow: String,
        title: String,
        tips: String
    ) {
        if (activity == null) {
            return
        }

        xPopupBuilder()
            .maxWidth(ScreenUtils.getScreenWidth(context))
            .asCustom(
                WithdrawAccountDialog(
                    activity!!,
                    messageToShow,
                    title,
                    tips,
                    withdrawType
                ) {
                    // Confirm on the account dialog leads into the status 1 action and sets
                    // shouldRefresh, so the wallet reloads once the user comes back.
                    shouldRefresh = true
                    handleActionButton()
                }
            )
            .show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        if (activity == null) {
            return
        }

        PhoneVerifyManager.instance.verifyPhone(activity!!) {
            if (!isStateInvalid) {
                startMessageAuth()
            }
        }
    }

    private fun startMessageAuth() {
        try {
            // Loaded by name at runtime. If the class cannot be found, the exception is caught and
            // printed, and nothing starts.
            val intent = Intent(
                activity,
                Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            )
            // Tags the auth flow with WX_LOGIN. onUserVerityEvent and onBindWxEvent only accept
            // events carrying this same position.
            intent.putExtra(
                "position",
                AdPosition.WX_LOGIN.toString(),
            )
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isStateInvalid) {
            return
        }
        // Drops events with no code or with a position other than WX_LOGIN, so auth results from
        // other screens do not bind WeChat here.
        if (event == null || TextUtils.isEmpty(event.getCode()) || !TextUtils.equals(
                event.getPosition(),
                "" + AdPosition.WX_LOGIN
            )
        ) {
            return
        }

        // 微信授权成功
        mViewModel.bindWx(event.getCode())
    }

    private fun handleBindWxResult(ok: Boolean) {
        if (ok) {
            ToastUtil.showShort("绑定微信成功")
            // Marks WeChat as bound locally, so the next attemptWithdraw does not ask to bind
            // again before a reload, then continues the current withdrawal.
            withdrawResult?.bind_wx = true
            if (selectedRule?.is_verify_phone() == 1) {
                checkPhoneVerify()
            } else {
                submitWithdraw(false)
            }
        } else {
            ToastUtil.showShort("绑定微信失败")
        }
    }

    /**********************  验证码  ************************/
    private fun showCaptcha() {
        AppContext.instance.setIgnoreSplash(true)

        // The listener is created on first use and reused for every later captcha.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                /**
                 * 验证码关闭回调
                 * @param closeType
                 */
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtils2.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtils2.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtils2.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                /**
                 * 验证码错误回调
                 * @param code 错误码
                 * @param msg 错误信息
                 */
                override fun onError(code: Int, msg: String) {
                    LogUtils2.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

                /**
                 * 验证码加载就绪
                 */
                override fun onReady() {
                    LogUtils2.d(TAG, "YiDunVerify onReady")
                }

                /**
                 * 验证码验证结果
                 * @param result 验证结果
                 * @param validate 二次校验需要
                 * @param msg 验证信息
                 */
                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils2.d(
                        TAG,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate token goes to the ViewModel with the tier's captcha_id
                    // for server checking, and the result arrives in handleCaptchaVerified. An
                    // empty token reports failure instead.
                    if (!TextUtils.isEmpty(validate)) {
                        LogUtils2.d(TAG, "YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            mViewModel.verifyCaptcha(validate, selectedRule?.captcha_id ?: "")
                        }
                    } else {
                        LogUtils2.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.onCaptchaFailed()
                    }
                }
            }
        }
        // Nothing is shown when there is no selected tier or its captcha_id is empty. The withdraw
        // chain then stops here.
        if (selectedRule != null) {
            val captchaId = selectedRule?.captcha_id
            if (!TextUtils.isEmpty(captchaId)) {
                // verify_mode is matched against the text of MODE_CAPTCHA. Any other value, null
                // included, selects the no-sense mode.
                val isModeCaptcha =
                    CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.verify_mode
                LogUtils2.d(
                    TAG,
                    "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
                )

                val captchaConfiguration = CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .size("small") // 验证码大小类型
                    .mode(
                        if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA
                        else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    .listener(captchaListener)
                    .timeout((10 * 1000).toLong()) // 10s
                    .debug(AppContext.instance.isDebug()) // 是否输出log日志
                    .build(activity)
                Captcha.getInstance().init(captchaConfiguration).validate()
            }
        }
    }

    private fun handleCaptchaVerified(result: YiDunVerifyBean.Result) {
        if (isStateInvalid) {
            return
        }
        if (result.result == true) {
            // 已验证
            withdrawTaskAdapter.getItem(selectedIndex).set_verify_captcha(false)
            selectedRule?.set_verify_captcha(false)

            if (selectedRule?.is_verify_phone() == 1) {
                checkPhoneVerify()
            } else {
                submitWithdraw(false)
            }
        }
    }

    private fun handleVerifyError(error: YiDunVerifyErrorBean.Result?) {
        if (isStateInvalid) {
            return
        }
        if (error != null) {
            // When the response sets captcha_verify_out, the shared Captcha instance is destroyed,
            // and any exception from that is only printed.
            if (error.captcha_verify_out == true) {
                try {
                    Captcha.getInstance().destroy()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(error.captcha_verify_out_text)) {
                ToastUtil.showShort(error.captcha_verify_out_text.toString())
            }
        }
    }

    /**********************  手机验证  ************************/
    private fun checkPhoneVerify() {
        if (isStateInvalid) {
            return
        }
        // Permission and token work only proceeds when ClickUtil.enableDispatchClick returns true;
        // otherwise the call ends here silently.
        if (ClickUtil.enableDispatchClick()) {
            requestPhonePermission()
        }
    }

    /**
     * 权限申请
     */
    @TargetApi(Build.VERSION_CODES.M)
    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermission() {
        val requestPermissionArray: MutableList<String> = ArrayList()
        if (context == null) {
            return
        }
        // From Android R on, the phone-number permission is checked; on older versions, phone
        // state is checked.
        val statePermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
        try {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    statePermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissionArray.add(statePermission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With nothing to request, the token is fetched right away. When both values are non-empty
        // they go to verifyPhone; otherwise the flow falls back to message auth.
        if (requestPermissionArray.size == 0) {
            PhoneVerifyManager.instance.getToken { phoneNumber, errorMsg ->
                if (phoneNumber.isNotEmpty() && errorMsg.isNotEmpty()) {
                    if (!isStateInvalid) {
                        mViewModel.verifyPhone(phoneNumber, errorMsg)
                    }
                } else if (!isStateInvalid) {
                    startMessageAuth()
                }
            }
        } else {
            // Request code 1000 ties this to the branch in onRequestPermissionsResult below.
            requestPermissions(
                requestPermissionArray.toTypedArray(),
                1000
            )
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1000 -> {
                // Runs the same token flow as requestPhonePermission, whatever the grant results.
                // A denied permission ends in the message-auth fallback or the verify call,
                // depending on getToken.
                PhoneVerifyManager.instance.getToken { phoneNumber, errorMsg ->
                    if (phoneNumber.isNotEmpty() && errorMsg.isNotEmpty()) {
                        if (!isStateInvalid) {
                            mViewModel.verifyPhone(phoneNumber, errorMsg)
                        }
                    } else if (!isStateInvalid) {
                        startMessageAuth()
                    }
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun handlePhoneVerifyResult(verifyOk: Boolean) {
        if (isStateInvalid) {
            return
        }
        if (verifyOk) {
            // Clears the phone flag on both copies so a later step does not ask again, then
            // submits the current stage.
            withdrawTaskAdapter.getItem(selectedIndex).set_verify_phone(0)
            selectedRule?.set_verify_phone(0)
            ToastUtil.showShort("手机号认证成功")
            submitWithdraw(false)
        } else {
            // Uses activity!!. The isStateInvalid check above is the only guard before it.
            PhoneVerifyManager.instance.verifyPhone(activity!!) {
                if (!isStateInvalid) {
                    startMessageAuth()
                }
            }
        }
    }

    /**********************  支付宝绑定结果回调  ************************/
    override fun onBindAlipaySuccess() {
        if (isStateInvalid) {
            return
        }
        ToastUtil.showShort("绑定支付宝成功")
        if (selectedRule == null) {
            return
        }
        // Marks Alipay as bound locally, then resumes the chain the same way a WeChat bind does.
        // With no tier selected, only the toast shows.
        withdrawResult?.bind_zfb = true
        if (selectedRule?.is_verify_phone() == 1) {
            checkPhoneVerify()
        } else {
            submitWithdraw(false)
        }
    }

    override fun onBindAlipayFail(reason: String?) {
        if (isStateInvalid) {
            return
        }
        ToastUtil.showShort("绑定支付宝失败，请稍后再试！")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isStateInvalid) {
            return
        }
        // Accepts only successful results tagged WX_LOGIN. The wallet reloads and the withdrawal
        // is submitted without the captcha check.
        if (event != null && event.isSuccess() && TextUtils.equals(event.position, AdPosition.WX_LOGIN.toString())) {
            requestData()
            submitWithdraw(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: AdPositionEvent?) {
        // Reward-ad completion for the withdraw position. jlsp_num is zeroed on both copies so the
        // ad is not required again, then the chain goes on through the captcha check.
        if (event != null && event.position == AdPosition.WITHDRAW) {
            selectedRule?.setJlsp_num(0)
            withdrawTaskAdapter.getItem(selectedIndex).setJlsp_num(0)
            submitWithdraw(true)
        }
    }

    /**********************  广告  ************************/
    private fun showRewardAd() {
        // The presenter is created once and reused. Each call loads and shows an ad for the
        // WITHDRAW position, and completion arrives as an AdPositionEvent.
        if (adPresenter == null) {
            adPresenter = AdPresenter.create(activity)
        }
        adPresenter?.let { presenter ->
            presenter.loadAd(AdPosition.WITHDRAW, "", "")
            presenter.setListener(null)
            presenter.show(1014, activity)
        }
    }

    private fun initStatusBar() {
        StatusBarUtils.setLightStatusBar(activity)
        StatusBarUtils.fitStatusBar(activity)
        // Pads the status-bar placeholder by the measured status bar height, to go with the
        // layout-fitting call above.
        WindowInsetsHelper.setTopPadding(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    private fun stopRefreshing() {
        // The delayed stop can fire after the view is gone, so the state check runs before
        // touching the binding.
        if (isStateInvalid) {
            return
        }
        mDatabind.refreshLayout.isRefreshing = false
    }
}
