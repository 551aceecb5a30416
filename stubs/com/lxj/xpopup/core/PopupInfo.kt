/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the options XPopup.Builder collects and a popup reads when shown. */
package com.lxj.xpopup.core

import com.lxj.xpopup.interfaces.XPopupCallback

class PopupInfo {
    /** A tap on the dim area outside the content dismisses the popup. */
    @JvmField var isDismissOnTouchOutside = true

    /** The back key / back gesture dismisses the popup; when false, back is swallowed while it shows. */
    @JvmField var isDismissOnBackPressed = true

    /** Upper bound of the content width in px; 0 = no bound. */
    @JvmField var maxWidth = 0

    /** Fixed content width in px; 0 = the layout's own width. A subclass's getPopupWidth() > 0 wins. */
    @JvmField var popupWidth = 0

    /** The dim overlay also covers the status bar; when false it starts below the status bar. */
    @JvmField var hasStatusBar = true

    /** On show, the first EditText of the content takes focus and the soft keyboard opens. */
    @JvmField var autoOpenSoftInput = false

    /** While the soft keyboard shows, the overlay's bottom is raised above it so the content moves up. */
    @JvmField var moveUpToKeyboard = false

    @JvmField var xPopupCallback: XPopupCallback? = null
}
