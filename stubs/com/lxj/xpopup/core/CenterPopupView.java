/* Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): a popup whose content sits in the middle of the dim overlay. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER);
    }
}
