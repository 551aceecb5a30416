package com.garrilix.walk.dialog

import android.widget.TextView

/** The answer red packet: continue plays its video (the page then hands out the floating red packet). */
class RedPackAnswerDialogFragment : RewardDialogFragment() {
    interface Callback {
        fun onContinue()
        fun onClose()
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        title.text = "答题红包"
        content.text = "答对领红包"
        confirm.text = "看视频继续"
        confirm.setOnClickListener {
            // Dismissed before the callback runs.
            dismiss()
            callback?.onContinue()
        }
    }

    /**
     * Only the close icon reaches here. Back or an outside tap dismisses without calling the
     * callback's onClose.
     */
    override fun onClose() {
        dismiss()
        callback?.onClose()
    }

    companion object {
        @JvmStatic
        fun newInstance() = RedPackAnswerDialogFragment()
    }
}
