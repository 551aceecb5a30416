/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the cancel button listener of XPopup.Builder.asConfirm. */
package com.lxj.xpopup.interfaces

fun interface OnCancelListener {
    fun onCancel()
}
