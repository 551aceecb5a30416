/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the popup life-cycle callback set with XPopup.Builder.setPopupCallback. */
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    /** After the popup's onCreate() (first show only). */
    fun onCreated(popupView: BasePopupView?)

    /** Before each show, after onCreate. */
    fun beforeShow(popupView: BasePopupView?)

    /** After each show, after the popup's onShow(). */
    fun onShow(popupView: BasePopupView?)

    /** Before each dismiss, while the popup is still attached. */
    fun beforeDismiss(popupView: BasePopupView?)

    /** After each dismiss, after the popup's onDismiss(). */
    fun onDismiss(popupView: BasePopupView?)

    /** On back while showing; true consumes it (no dismiss), false lets the popup's own back handling run. */
    fun onBackPressed(popupView: BasePopupView?): Boolean

    /** On a tap outside the content, before the dismiss-on-outside-touch option acts. */
    fun onClickOutside(popupView: BasePopupView?)

    /** Drag progress; these popups have no drag, so it is never called. */
    fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean)

    /** When the soft keyboard's height changes while the popup shows (0 = hidden). */
    fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int)
}
