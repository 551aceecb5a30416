package com.garrilix.lswifi.ui.dialog

import android.content.Context
import com.garrilix.lswifi.R
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.DialogActionListener
import unnamed.SpHelper

/** The height picker of the ideal-weight page (60–200 cm): saves the pick as "身高nav" before confirming. */
class HeightTargetDialog(
    context: Context,
    private val listener: DialogActionListener
) : CenterPopupView(context) {

    private val heights = (60..200).map { it.toString() }

    /** The picker shows the first height until it is scrolled. */
    private var selectedHeight = heights[0]

    override fun getImplLayoutId(): Int = R.layout.dialog_select_height

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        textPickerView.setData(heights.map { "${it}厘米" })
        textPickerView.addOnSelectedItemListener { selectedHeight = heights[it] }
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            listener.onCancel()
            dismiss()
        }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            SpHelper.putString("身高nav", selectedHeight)
            listener.onConfirm()
            dismiss()
        }
    }
}
