/*
 * Checks that an Activity is neither finishing nor destroyed; the standalone form also returns
 * false for null.
 */
package unnamed

import android.app.Activity

fun Activity.isActivityAlive(): Boolean {
    return !isFinishing && !isDestroyed
}

fun isActivityValid(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}
