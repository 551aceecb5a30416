package unnamed

/** The popup lifecycle callback, under the name the home page uses. */
typealias PopupCallback = com.lxj.xpopup.interfaces.XPopupCallback
