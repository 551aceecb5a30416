package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.utils.NumberFormatUtils
import com.garrilix.walk.R

/** The home header's cash withdraw: the balance, a withdraw button and the way to the records. */
class MoneyWithdrawDialogFragment : BaseDialogFragment() {
    interface Callback {
        fun onWithdrawClick()
        fun onRecordClick()
    }

    private var callback: Callback? = null
    /**
     * The info lives in a field, not in arguments, so a recreated fragment shows 0.
     */
    private var info: HomeWithdrawMoneyInfo? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun showDialog(manager: FragmentManager, info: HomeWithdrawMoneyInfo?) {
        this.info = info
        // The tag is fixed whatever the caller wants.
        show(manager, "MoneyWithdrawDialogFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_money_withdraw, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null info or money shows the formatted 0.0.
        view.findViewById<TextView>(R.id.moneyTv).text = NumberFormatUtils.format2Digits(info?.money ?: 0.0)
        // Withdraw and record do not close the dialog. The callback decides.
        view.findViewById<View>(R.id.withdrawTv).setOnClickListener { callback?.onWithdrawClick() }
        view.findViewById<View>(R.id.recordTv).setOnClickListener { callback?.onRecordClick() }
        view.findViewById<View>(R.id.closeTv).setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MoneyWithdrawDialogFragment()
    }
}
