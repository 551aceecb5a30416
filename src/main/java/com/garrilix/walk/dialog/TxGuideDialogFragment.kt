package com.garrilix.walk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrilix.walk.R

/** The first-withdraw guide: answers 1 for "go withdraw", 0 when closed. */
class TxGuideDialogFragment : BaseDialogFragment() {
    private var listener: ((Int) -> Unit)? = null

    fun setOnResultListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_tx_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.goTv).setOnClickListener { answer(1) }
        view.findViewById<View>(R.id.closeTv).setOnClickListener { answer(0) }
    }

    /**
     * Only the two buttons answer. Back or an outside tap closes without a result.
     */
    private fun answer(result: Int) {
        dismiss()
        listener?.invoke(result)
    }

    companion object {
        @JvmStatic
        fun newInstance() = TxGuideDialogFragment()
    }
}
