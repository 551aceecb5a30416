package com.garrilix.common.bean.walk

/**
 * A header red packet ([taskId]) was clicked: without [isShowVideo] its dialog opens, with it the
 * reward is claimed for [position] (ad [ecpm] for the zero-threshold packet).
 */
class YunDongEvent(val taskId: String, val isShowVideo: Boolean, val position: Int) {
    /**
     * Null until set after construction; moneyRedReward takes a non-null string, so check it
     * before claiming.
     */
    var ecpm: String? = null

    companion object {
        const val POSITION_RED = 1
        const val POSITION_STEP = 2
        const val POSITION_MONEY_RED = 3
    }
}
