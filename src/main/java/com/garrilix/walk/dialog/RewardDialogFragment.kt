package com.garrilix.walk.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrilix.walk.R

/** The frame of the home page's reward dialogs (dialog_walk_reward): a title, the figure and up to two buttons. */
abstract class RewardDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_walk_reward, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transparent window lets the layout's own card shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Routed through onClose so subclasses can add to closing.
        view.findViewById<View>(R.id.closeIv).setOnClickListener { onClose() }
        // The second button is tv_cancel. A subclass must make it visible to use it.
        bind(view.findViewById(R.id.tv_title), view.findViewById(R.id.tv_content),
            view.findViewById(R.id.tv_confirm), view.findViewById(R.id.tv_cancel))
    }

    /** Fills the title, the figure, the main button and (shown when used) the second button. */
    protected abstract fun bind(title: TextView, content: TextView, confirm: TextView, second: TextView)

    protected open fun onClose() = dismiss()
}
