// Stand-in for WeChat's account authorisation (the WeChat app and its open SDK can't be had): asks
// the user to authorise, then hands the authorisation code to the screen that asked, as the SDK's
// callback activity does, through a BindWXEvent tagged with that screen's position.
package wechat

import android.app.AlertDialog
import android.content.Context
import com.garrilix.common.bean.walk.BindWXEvent
import org.greenrobot.eventbus.EventBus
import java.util.UUID

object WeChatAuth {
    fun authorize(context: Context, position: String) {
        AlertDialog.Builder(context)
            .setTitle("微信授权")
            .setPositiveButton("同意") { _, _ -> EventBus.getDefault().post(BindWXEvent("wx-" + UUID.randomUUID(), position)) }
            .setNegativeButton("拒绝", null)
            .show()
    }
}
