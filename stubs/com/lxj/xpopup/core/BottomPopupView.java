/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup whose content sits at the bottom of the dim overlay. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }
}
