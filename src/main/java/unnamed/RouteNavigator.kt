package unnamed

import android.content.Intent
import com.garrilix.common.app.AppContext
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.weldeza.home.health.activity.ToolGuideActivity
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity

/** Opens the activity registered under a route path (the paths of the @Route classes). */
object RouteNavigator {
    /**
     * A path must match one of these keys exactly to open anything.
     */
    private val routes = mapOf(
        "/library_mvvm/ToolGuideActivity" to ToolGuideActivity::class.java,
        "/library_mvvm/ToolMainActivity" to ToolHuaWeiMainActivity::class.java,
        "/b_walk_feed/AtmWithDrawActivity" to AtmWithDrawActivity::class.java,
        "/b_walk_feed/NewWithDrawDataActivity" to NewWithDrawDataActivity::class.java,
    )

    fun navigate(path: String) {
        // A path not in the map does nothing, with no error and no log.
        val activity = routes[path] ?: return
        // NEW_TASK is required because this starts from the application context, not an activity.
        AppContext.instance.startActivity(Intent(AppContext.instance, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
