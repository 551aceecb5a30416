package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.walk.R

/** Chooses where the withdraw goes: 0 WeChat, 1 Alipay (the withdraw info's txType), each shown bound or not. */
class WithdrawSelectDialogFragment : BaseDialogFragment() {
    private var listener: ((Int) -> Unit)? = null
    private var info: HomeWithdrawMoneyInfo? = null

    fun setOnSelectListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun showDialog(manager: FragmentManager, info: HomeWithdrawMoneyInfo?) {
        this.info = info
        show(manager, "WithdrawSelectDialogFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_withdraw_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing info, as when showDialog was not used, shows both ways as unbound.
        view.findViewById<TextView>(R.id.wechatStateTv).setText(if (info?.isBind_wx == true) R.string.withdraw_bound else R.string.withdraw_unbound)
        view.findViewById<TextView>(R.id.aliStateTv).setText(if (info?.isBind_ali == true) R.string.withdraw_bound else R.string.withdraw_unbound)
        // The listener lives only in a field, so a fragment the system recreates has none and taps
        // do nothing.
        view.findViewById<View>(R.id.wechatLay).setOnClickListener { listener?.invoke(0) }
        view.findViewById<View>(R.id.aliLay).setOnClickListener { listener?.invoke(1) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = WithdrawSelectDialogFragment()
    }
}
