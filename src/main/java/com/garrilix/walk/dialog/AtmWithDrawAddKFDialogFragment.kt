package com.garrilix.walk.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garrilix.walk.R

/** A withdraw held for review: the user adds customer service on WeChat (its account is copied) or leaves the app. */
class AtmWithDrawAddKFDialogFragment : BaseDialogFragment() {
    private var money = ""
    private var nickname = ""
    private var wechat = ""
    private var exitListener: (() -> Unit)? = null
    private var openWechatListener: (() -> Unit)? = null

    fun setOnExitListener(listener: () -> Unit) {
        exitListener = listener
    }

    fun setOnOpenWechatListener(listener: () -> Unit) {
        openWechatListener = listener
    }

    /**
     * This is false before the dialog exists and after it is gone.
     */
    fun isShowingDialog(): Boolean = isShowing()

    /**
     * The values live in plain fields, not arguments, so a fragment the system recreates shows the
     * empty defaults.
     */
    fun showDialog(manager: FragmentManager, tag: String, money: String, nickname: String, wechat: String) {
        this.money = money
        this.nickname = nickname
        this.wechat = wechat
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_withdraw_add_kf, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Money comes first and nickname second, in the order the string's placeholders expect.
        view.findViewById<TextView>(R.id.tipsTv).text = getString(R.string.withdraw_kf_tips, money, nickname)
        view.findViewById<TextView>(R.id.wechatTv).text = wechat
        view.findViewById<View>(R.id.openWechatTv).setOnClickListener {
            // The account is on the clipboard before the listener runs. The dialog stays open.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("wechat", wechat))
            openWechatListener?.invoke()
        }
        view.findViewById<View>(R.id.exitTv).setOnClickListener {
            // Dismissing comes first, so the exit listener runs with the dialog already closing.
            dismiss()
            exitListener?.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = AtmWithDrawAddKFDialogFragment()
    }
}
