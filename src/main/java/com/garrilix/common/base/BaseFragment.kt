package com.garrilix.common.base

import androidx.fragment.app.Fragment

/**
 * A page that learns when it comes into view and leaves it: a pager page is resumed only while it
 * is the current one, and a hidden fragment is out of view.
 */
open class BaseFragment : Fragment() {

    /** Whether the page is in view now. */
    var isFragmentVisible = false
        private set

    open fun onVisible() {}

    open fun onInvisible() {}

    /** Whether the page is attached and has its views. */
    fun isPageActive(): Boolean = isAdded && view != null

    /** Whether the page or its activity is gone or going. */
    fun isFragmentUnavailable(): Boolean {
        val host = activity ?: return true
        return host.isFinishing || host.isDestroyed || isRemoving || isDetached
    }

    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden stays out of view until onHiddenChanged shows it.
        if (!isHidden) setVisible(true)
    }

    override fun onPause() {
        super.onPause()
        setVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // While the fragment is not resumed, the next onResume settles its visibility instead.
        if (isResumed) setVisible(!hidden)
    }

    private fun setVisible(visible: Boolean) {
        // Pause and hide can both report out of view; this check keeps each callback from running
        // twice.
        if (isFragmentVisible == visible) return
        isFragmentVisible = visible
        if (visible) onVisible() else onInvisible()
    }
}
