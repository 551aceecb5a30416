/*
 * Shows a centered withdrawal-success popup with the amount, a payment icon chosen by payType and
 * an optional ad. The submit button has two roles. While the reminder is off and the result asks
 * for a calendar reminder, a tap turns the reminder on and relabels the button. Otherwise it runs
 * the callback with 0 and dismisses, as the close button does.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.walk.R
import com.garrilix.walk.utils.SignPopupHelper
import unnamed.OneArgCallback

@SuppressLint("ViewConstructor")
class KNewTxSuccessDialog(
    private val activity: Activity,
    private val dataBean: WithdrawResult,
    private val callback: OneArgCallback<Int, Unit>
) : BaseCenterPopup(activity) {
    /**
     * Whether the sign-in reminder is already on; onCreate resets it from the stored setting.
     */
    private var checked = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tx_success_new_k
    }

    /**
     * onCreate overwrites this field, so a value set here only lasts if it is set after creation,
     * where it decides what the next submit tap does.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    override fun onCreate() {
        super.onCreate()
        showAd()
        checked = SignPopupHelper.isRemindOn(activity)
        val adImage = findViewById<ImageView>(R.id.topIv)
        if (adImage != null) {
            // payType 2 gets one icon, and every other value, including unknown ones, gets the
            // other.
            if (dataBean.payType == 2) {
                adImage.setImageResource(R.mipmap.tx_icon_zfb_blue)
            } else {
                adImage.setImageResource(R.mipmap.dialog_icon_wechat_top)
            }
        }
        val title = findViewById<TextView>(R.id.titleTv)
        if (title != null) {
            title.text = "提现已到账"
        }
        val des = findViewById<TextView>(R.id.desTv)
        if (des != null) {
            des.text = "详情可在提现明细中查看"
        }
        val moneyTv = findViewById<TextView>(R.id.moneyTv)
        if (moneyTv != null) {
            moneyTv.text = "+${dataBean.money}"
        }
        val submitTv = findViewById<TextView>(R.id.submitBtnTv)
        if (submitTv != null) {
            // This uses the same condition as onSubmitClick, so the label matches what the first
            // tap will do.
            submitTv.text = if (!checked && dataBean.isShowCalendarRemind()) "提醒我明日签到" else "继续赚钱"
            submitTv.setOnClickListener {
                onSubmitClick(submitTv, it)
            }
        }
        val closeIv = findViewById<ImageView>(R.id.close_btn)
        closeIv?.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        callback.invoke(0)
        dismiss()
    }

    private fun onSubmitClick(submitTv: TextView, view: View) {
        if (!checked && dataBean.isShowCalendarRemind()) {
            SignPopupHelper().setRemind(39321, activity, true)
            checked = true
            submitTv.text = "继续赚钱"
            // The popup stays open after enabling the reminder, and the next tap reaches the
            // callback below.
            return
        }
        callback.invoke(0)
        dismiss()
    }

    private fun showAd() {
        // Ad-free users get no ad, and the container is left as laid out.
        if (AppContext.isAdFree()) {
            return
        }
        val adContainer = findViewById<FrameLayout>(R.id.adContainerFly)
        adContainer?.let {
            loadAd(it, BottomADParam(true, "提现成功弹窗", ""))
        }
    }
}
