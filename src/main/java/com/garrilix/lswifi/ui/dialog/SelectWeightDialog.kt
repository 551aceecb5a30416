package com.garrilix.lswifi.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lswifi.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.NoArgCallback
import unnamed.SpHelper

class SelectWeightDialog(context: Context, private val onConfirm: NoArgCallback<Unit>) : CenterPopupView(context) {
    private var selectedWeight: String = "45"

    override fun getImplLayoutId(): Int = R.layout.dialog_select_weight

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)
        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener(::onCancelClick)
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener(::onConfirmClick)
        val lis = arrayListOf<String>()
        val lis1 = arrayListOf<String>()
        // Index i-30 holds weight i, so the picker index 15 maps to 45, the default.
        for (i in 30..150) {
            lis1.add("$i")
            lis.add("${i}公斤")
        }
        textPickerView.setData(lis)
        // The picker starts on the default, so an unscrolled confirm stores what it shows.
        textPickerView.scrollToPosition(lis1.indexOf(selectedWeight))
        // 选中项变化时记录对应的体重数值
        textPickerView.addOnSelectedItemListener {
            selectedWeight = lis1[it].trim()
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The value is saved before the callback so the listener sees the new weight.
        SpHelper.put("SELECT_WEIGHT", selectedWeight)
        onConfirm.invoke()
        dismiss()
    }

    override fun getPopupWidth(): Int = 0
    override fun getPopupHeight(): Int = 0
}
