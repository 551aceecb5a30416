package com.garrilix.common.bean

/** What a reward video is asked for: the task and ad ids, the ad position and the reward type. */
class RewardVideoParam {
    /**
     * taskId and did start as empty strings, not null. position and type start at 0.
     */
    var taskId: String? = ""
    var did: String? = ""
    var position: Int = 0
    var type: Int = 0
}
