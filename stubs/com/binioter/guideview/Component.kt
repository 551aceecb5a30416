// Stand-in for GuideView (com.binioter.guideview, not served on Maven Central): a piece of a guide layer,
// placed beside the highlighted target view.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    /** The piece's view. */
    fun getView(inflater: LayoutInflater): View

    /** Which side of the target the piece sits on: one of the ANCHOR_ values. */
    fun getAnchor(): Int

    /** How the piece lines up along that side: one of the FIT_ values. */
    fun getFitPosition(): Int

    /** Extra shift in dp. */
    fun getXOffset(): Int
    fun getYOffset(): Int

    companion object {
        const val ANCHOR_LEFT = 1
        const val ANCHOR_TOP = 2
        const val ANCHOR_RIGHT = 3
        const val ANCHOR_BOTTOM = 4
        const val ANCHOR_OVER = 5
        const val FIT_START = 16
        const val FIT_CENTER = 32
        const val FIT_END = 48
    }
}
