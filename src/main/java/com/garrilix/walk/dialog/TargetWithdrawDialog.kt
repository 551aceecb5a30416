package com.garrilix.walk.dialog

import android.app.Activity

/** The RTA target user's cash grant on the home page's first load: the RTA withdraw dialog without the video. */
object TargetWithdrawDialog {
    /**
     * withVideo is false, so submit withdraws straight away.
     */
    @JvmStatic
    fun show(activity: Activity, onResult: (String) -> Unit, onClose: () -> Unit) =
        HomeRtaWithdrawDialog.show(activity, false, onResult, onClose)
}
