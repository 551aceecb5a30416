package com.garrilix.walk.dialog

import android.content.DialogInterface
import android.os.CountDownTimer
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import unnamed.CountDownCallback
import java.util.Locale

/** The time left until a reward ([type]) can be claimed again, counted down to 0; the callback hears the end. */
class CountDownDialogFragment : RewardDialogFragment() {
    private var residueTime = 0L
    private var type = ""
    private var timer: CountDownTimer? = null
    private var callback: CountDownCallback<Long>? = null

    fun showDialog(manager: FragmentManager, tag: String, residueTime: Long, type: String) {
        this.residueTime = residueTime
        this.type = type
        show(manager, tag)
    }

    fun setCallback(callback: CountDownCallback<Long>) {
        this.callback = callback
    }

    override fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView) {
        title.text = "奖励冷却中"
        confirm.text = "我知道了"
        confirm.setOnClickListener { dismiss() }
        // Filled before the timer starts, so the dialog never opens blank.
        content.text = format(residueTime)
        // A new timer starts each time the view is bound.
        timer = object : CountDownTimer(residueTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                content.text = format(millisUntilFinished)
            }

            override fun onFinish() {
                content.text = format(0)
                // The callback hears (0, 0) only when the count runs out, not when the user closes
                // early.
                callback?.onDataLoaded(0L, 0)
                dismiss()
            }
        }.start()
    }

    private fun format(millis: Long): String {
        // Rounds up, so 59,001 ms is 60 s ("01:00"), 1 ms is "00:01", and only 0 shows "00:00".
        // Minutes are not capped: 3,600,000 ms is "60:00".
        val seconds = (millis + 999) / 1000
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelled, so a closed dialog's timer never writes to its view or calls back later.
        timer?.cancel()
        timer = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = CountDownDialogFragment()
    }
}
