/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the confirm button listener of XPopup.Builder.asConfirm. */
package com.lxj.xpopup.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}
