package com.garrilix.common.bean.walk

/** A reward video task of the home page finished: [type] 1 claims [task] first, 2 only reloads. */
class HomeRewardVideoTaskEvent(val position: Int, val type: Int, val task: String?) {
    /**
     * The only [position] value named here; a listener tells events apart by it.
     */
    companion object {
        const val POSITION_FLOW_REWARD_TASK = 1
    }
}
