/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the title/content/cancel/confirm popup that XPopup.Builder.asConfirm makes from a caller's layout. */
package com.lxj.xpopup.impl

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * Shows bindLayoutId centred. In onCreate it looks up the views with ids named tv_title, tv_content,
 * tv_cancel and tv_confirm (each optional): a non-empty text replaces the layout's text, tv_cancel
 * shows unless isHideCancel, and a click on tv_confirm / tv_cancel dismisses this popup and then calls the listener.
 */
@SuppressLint("ViewConstructor")
class ConfirmPopupView(
    context: Context,
    private val bindLayoutId: Int,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val cancelText: CharSequence?,
    private val confirmText: CharSequence?,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
    private val isHideCancel: Boolean
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = bindLayoutId

    override fun onCreate() {
        super.onCreate()
        setText("tv_title", title)
        setText("tv_content", content)
        setText("tv_cancel", cancelText)
        setText("tv_confirm", confirmText)
        viewNamed("tv_cancel")?.let { cancel ->
            cancel.visibility = if (isHideCancel) View.GONE else View.VISIBLE
            // Both buttons dismiss before calling their listener; XPopup calls the listener first,
            // then dismisses.
            cancel.setOnClickListener {
                dismiss()
                cancelListener?.onCancel()
            }
        }
        viewNamed("tv_confirm")?.setOnClickListener {
            dismiss()
            confirmListener?.onConfirm()
        }
    }

    private fun setText(idName: String, text: CharSequence?) {
        if (!text.isNullOrEmpty()) (viewNamed(idName) as? TextView)?.text = text
    }

    @SuppressLint("DiscouragedApi")
    private fun viewNamed(idName: String): View? {
        val id = resources.getIdentifier(idName, "id", context.packageName)
        return if (id == 0) null else popupImplView?.findViewById(id)
    }
}
