/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the entry point; its Builder collects popup options and hands them to a popup. */
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.XPopupCallback

class XPopup private constructor() {

    /**
     * Options go into one PopupInfo that every popup given to asCustom/asConfirm shares, so an option
     * set later on the same builder still acts on those popups' next show.
     */
    class Builder(private val context: Context?) {
        private val popupInfo = PopupInfo()

        /** Whether a tap on the dim area outside the content dismisses the popup (default true). */
        fun dismissOnTouchOutside(value: Boolean): Builder = apply { popupInfo.isDismissOnTouchOutside = value }

        /** Whether back dismisses the popup (default true); false swallows back while it shows. */
        fun dismissOnBackPressed(value: Boolean): Builder = apply { popupInfo.isDismissOnBackPressed = value }

        /** Caps the content width at maxWidth px (0 = no cap). */
        fun maxWidth(maxWidth: Int): Builder = apply { popupInfo.maxWidth = maxWidth }

        /** Fixed content width in px (0 = the layout's width); a popup's own getPopupWidth() > 0 wins. */
        fun popupWidth(popupWidth: Int): Builder = apply { popupInfo.popupWidth = popupWidth }

        /** Whether the dim overlay also covers the status bar (default true); false starts it below the status bar. */
        fun ᇧ(hasStatusBar: Boolean): Builder = apply { popupInfo.hasStatusBar = hasStatusBar }

        /** Whether the content's first EditText takes focus and opens the soft keyboard on show (default false). */
        fun ᢋ(autoOpenSoftInput: Boolean): Builder = apply { popupInfo.autoOpenSoftInput = autoOpenSoftInput }

        /** Whether the content moves up above the soft keyboard while it shows (default false). */
        fun ᨦ(moveUpToKeyboard: Boolean): Builder = apply { popupInfo.moveUpToKeyboard = moveUpToKeyboard }

        /** Life-cycle callback for the popups of this builder. */
        fun setPopupCallback(callback: XPopupCallback?): Builder = apply { popupInfo.xPopupCallback = callback }

        /** Gives this builder's options to popupView and returns it; show() it to display it. */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = popupInfo
            return popupView
        }

        /** A confirm popup on bindLayoutId (see ConfirmPopupView for the view ids it fills); show() it to display it. */
        fun asConfirm(
            title: CharSequence?,
            content: CharSequence?,
            cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener,
            cancelListener: OnCancelListener?,
            isHideCancel: Boolean,
            bindLayoutId: Int
        ): ConfirmPopupView {
            val popup = ConfirmPopupView(
                requireNotNull(context) { "XPopup.Builder.asConfirm needs a context" },
                bindLayoutId, title, content, cancelBtnText, confirmBtnText,
                confirmListener, cancelListener, isHideCancel
            )
            popup.popupInfo = popupInfo
            return popup
        }
    }
}
