package unnamed

import android.view.View

/** Keeps a page's top clear of the status bar drawn over it. */
object WindowInsetsHelper {
    fun setTopPadding(view: View, top: Int) {
        // Replaces only the top padding; left, right and bottom stay as they are.
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
