/*
 * Stand-in for the TitleBar library (com.hjq.bar, not served on Maven Central): what a TitleBar
 * calls when one of its parts is tapped. Every callback has an empty default, so a caller
 * overrides only the ones it needs.
 */
package com.hjq.bar

interface OnTitleBarListener {
    /** The left (back) part was tapped. */
    fun onLeftClick(titleBar: TitleBar) {}

    /** The centred title was tapped. */
    fun onTitleClick(titleBar: TitleBar) {}

    /** The right part was tapped. */
    fun onRightClick(titleBar: TitleBar) {}
}
