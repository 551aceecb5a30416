/*
 * Shows a centered popup, titled with a Wi-Fi name, where the user types a password, switches
 * masking on or off, and confirms or cancels. The companion show closes any earlier instance still
 * on screen, builds the popup with keyboard options and keeps a reference to it. onCreate binds
 * the layout, sets the title and installs the click handler. On confirm, the handler reads the
 * bound field and passes a non-empty password to the listener before closing.
 */
package com.garrilix.walk.wifixld.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.databinding.DataBindingUtil
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.PopupUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogWifiInputPasswordBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class InputWifiPasswordDialog(
    mActivity: Activity,
    private val wifiName: String,
    private val passwordListener: (String) -> Unit
) : CenterPopupView(mActivity) {
    /**
     * Null until onCreate binds the inflated layout.
     */
    private var binding: DialogWifiInputPasswordBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wifi_input_password
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogWifiInputPasswordBinding>(popupImplView)
        binding?.apply {
            // Starts masked; onEyeClick needs this value set, because it reads passwordVisible
            // with !!.
            setPasswordVisible(false)
            setHandler(InputPasswordClickHandler())
            titleView.text = wifiName
        }
    }

    inner class InputPasswordClickHandler {
        fun onEyeClick() {
            binding?.apply {
                val visible = passwordVisible!!
                setPasswordVisible(!visible)
                val editText = passwordEdit
                editText.transformationMethod = if (passwordVisible == true) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                // Puts the caret after the last character once the display changes, e.g. index 6
                // for a six-character password.
                editText.setSelection(editText.text.toString().length)
            }
        }

        fun onCancelClick() {
            dismiss()
        }

        fun onConfirmClick() {
            val password = binding?.passwordEdit?.text.toString()
            // An empty field keeps the dialog open, shows a short toast and does not call the
            // listener.
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showShort("请输入密码！")
                return
            }
            passwordListener(password)
            dismiss()
        }
    }

    companion object {
        private var currentPopup: BasePopupView? = null

        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            activity: Activity?,
            wifiName: String,
            passwordListener: (String) -> Unit
        ) {
            if (activity == null) return
            // Only the latest dialog from this class is kept; one that is still showing is closed
            // first.
            currentPopup?.takeIf { it.isShow }?.dismiss()

            val builder = DialogUtils.createBuilder(activity).apply {
                hasStatusBar(PopupUtils.getStatusBarBg(activity))
                autoOpenSoftInput(true)
                moveUpToKeyboard(true)
            }

            val popup = InputWifiPasswordDialog(activity, wifiName) { passwordListener(it) }

            builder.asCustom(popup)
            popup.show()

            currentPopup = popup
        }
    }
}
