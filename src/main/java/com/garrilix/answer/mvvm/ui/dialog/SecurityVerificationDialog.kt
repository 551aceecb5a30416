/*
 * Runs a phone-number and SMS-code check using AnswerHomeViewModel's phone and code values, with
 * data binding wiring the layout's clicks to SecurityClickHandler. sendCode checks the phone,
 * swaps the get-code button for a status label and asks the view model to send a code. The
 * sendCodeResult observer registered in onCreate then either starts a 60-second countdown in that
 * label or brings the button back. submit checks the phone again, requires a non-empty code, hides
 * the keyboard and passes both to verifyCode. The timer is cancelled before each restart and in
 * onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.utils.KeyboardHelper
import com.garrilix.common.utils.PhoneVerifier
import com.garrilix.common.utils.ClickUtil
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    private val mActivity: Activity,
    private val mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {

    private var binding: DialogSecurityVerificationBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun onCreate() {
        super.onCreate()
        observeSendCodeResult()
        // bind can yield null, and all later view access uses safe calls, so without a binding the
        // UI updates are skipped rather than crashing.
        binding = DataBindingUtil.bind<DialogSecurityVerificationBinding>(popupImplView)?.apply {
            clickHandler = SecurityClickHandler()
            viewModel = mVm
        }
    }

    private fun observeSendCodeResult() {
        // The dialog is the lifecycle owner here. A non-null result counts as success, while null
        // restores the get-code button so the user can ask again.
        mVm.sendCodeResult.observe(this) {
            if (it != null) {
                ToastUtil.showShort("获取成功")
                startCountDown()
            } else {
                binding?.stvGetCode?.visible()
                binding?.tvCountDownNum?.gone()
            }
        }
    }

    // 60 second countdown before a new code can be requested
    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // Cancelling first keeps a single timer running if a second success arrives before the
        // current countdown ends.
        cancelTimer()
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                cancelTimer()
                binding?.tvCountDownNum?.gone()
                binding?.stvGetCode?.visible()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,400 ms left shows "59S".
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }
        }
        countDownTimer?.start()
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
    }

    /**
     * Stopping the timer before teardown keeps onTick and onFinish from touching the views once
     * the dialog is gone.
     */
    override fun onDestroy() {
        cancelTimer()
        super.onDestroy()
    }

    inner class SecurityClickHandler {
        fun sendCode(view: View) {
            if (!ClickUtil.enableDobberClick5()) return

            // The phone must be non-empty and pass PhoneVerifier; submit applies the same guard.
            if (!TextUtils.isEmpty(mVm.phone.value) && PhoneVerifier.isValidPhone(mVm.phone.value ?: "")) {
                binding?.let {
                    it.tvCountDownNum.text = "获取中"
                    it.tvCountDownNum.visible()
                    it.stvGetCode.gone()
                }
                // The button stays hidden until sendCodeResult reports back.
                mVm.sendCode(mVm.phone.value ?: "")
            } else {
                ToastUtil.showShort("手机号不正确")
            }
        }

        fun submit() {
            if (!ClickUtil.enableDobberClick5()) return

            if (!TextUtils.isEmpty(mVm.phone.value) &&
                PhoneVerifier.isValidPhone(mVm.phone.value ?: "")
            ) {
                // The code is only checked once the phone has passed, so the phone toast takes
                // precedence.
                if (TextUtils.isEmpty(mVm.code.value)) {
                    ToastUtil.showShort("短信验证码不能为空")
                    return
                }
                KeyboardHelper.hideSoftKeyboard(mActivity)
                mVm.verifyCode(mVm.phone.value ?: "", mVm.code.value ?: "")
            } else {
                ToastUtil.showShort("手机号不正确")
            }
        }

        fun dismissDialog() {
            dismiss()
        }
    }
}
