package unnamed

import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.bean.RtaIsTargetBean
import com.garrilix.common.network.NetworkRequest2

/** Asks the server once whether the user is an RTA target. */
class PollHelper(private val callback: RtaCallback) {
    /**
     * Each call sends a new request; a failure passes on only the server's error message.
     */
    fun start() = NetworkRequest2.getInstance(getAppViewModel()).rtaTarget(
        ResultObserver({ callback.onRtaResult(it) }, { callback.onLoadFailed(it.errMsg) }))
}
