package unnamed

import android.app.Activity
import android.app.AlertDialog
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * One-key phone verification. The operator's one-key service can't be had, so this plain stand-in
 * asks the user to confirm the device's number and hands over a token and access code; declining
 * hands over empty ones, and the callers fall back to SMS authentication.
 */
class PhoneVerifyManager private constructor() {
    /**
     * A weak reference, so a pending verification never keeps a finished activity alive.
     */
    private var activity: WeakReference<Activity>? = null
    private var onUnavailable: (() -> Unit)? = null

    /** Prepares one-key verification on [activity]; [onUnavailable] runs when it can't be used. */
    fun verifyPhone(activity: Activity, onUnavailable: () -> Unit) {
        this.activity = WeakReference(activity)
        this.onUnavailable = onUnavailable
    }

    /** Asks the user to confirm the number; [callback] gets (token, accessCode), both empty when declined. */
    fun getToken(callback: (String, String) -> Unit) {
        val host = activity?.get()
        // A collected or finishing activity can't show a dialog, so onUnavailable runs and
        // callback never does.
        if (host == null || host.isFinishing) {
            onUnavailable?.invoke()
            return
        }
        // Closing the dialog by back or an outside tap calls callback with nothing.
        AlertDialog.Builder(host)
            .setTitle("本机号码一键验证")
            .setPositiveButton("一键验证") { _, _ -> callback("token-" + UUID.randomUUID(), "access-" + UUID.randomUUID()) }
            .setNegativeButton("其他方式") { _, _ -> callback("", "") }
            .show()
    }

    companion object {
        val instance = PhoneVerifyManager()
    }
}
