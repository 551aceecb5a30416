package com.garrilix.lswifi.ui.dialog

import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.lswifi.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.NoArgCallback
import unnamed.SpHelper

class SelectHeightDialog(
    context: Context,
    private val onConfirm: NoArgCallback<Unit>
) : CenterPopupView(context) {

    /**
     * This default is stored if the user confirms without scrolling the picker.
     */
    private var selectedHeight = "165"

    override fun getImplLayoutId(): Int = R.layout.dialog_select_height

    override fun onCreate() {
        super.onCreate()
        val textPickerView = findViewById<TextPickerView>(R.id.textPickerView)

        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener { onCancelClick(it) }
        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener { onConfirmClick(it) }
        val lis = arrayListOf<String>()
        val lis1 = arrayListOf<String>()

        // Both lists share an index: lis holds the labels and lis1 the bare numbers. Index 0 is 60
        // and index 140 is 200.
        for (i in 60..200) {
            lis1.add(i.toString())
            lis.add("${i}厘米")
        }
        textPickerView.setData(lis)
        // The picker starts on the default, so an unscrolled confirm stores what it shows.
        textPickerView.scrollToPosition(lis1.indexOf(selectedHeight))
        // 选中项变化时记录对应的身高数值
        textPickerView.addOnSelectedItemListener {
            // The bare number is looked up by the selected index, so the stored value has no unit.
            selectedHeight = lis1[it].trim()
        }

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The value is stored before onConfirm runs, so the callback can read it back from
        // SpHelper.
        SpHelper.put("SELECT_HEIGHT", selectedHeight)

        onConfirm.invoke()
        dismiss()
    }

    override fun getPopupWidth(): Int = 0
    override fun getPopupHeight(): Int = 0
}
