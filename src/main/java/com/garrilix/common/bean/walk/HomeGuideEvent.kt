package com.garrilix.common.bean.walk

/** A home guide step [position] started or ended; an ended step may lead on to the next ([isNext], [nextName]). */
class HomeGuideEvent(val position: Int, val status: Status) {
    /**
     * These are set after construction and default to false and null.
     */
    var isNext = false
    var nextName: String? = null

    fun isNextName(): String? = nextName

    enum class Status { START, END }
}
