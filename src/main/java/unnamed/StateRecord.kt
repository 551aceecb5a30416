package unnamed

/** The record a [StateHolder] hands out, with its level. */
internal open class StateRecord(var level: Int) {
    /**
     * Resets the level to 0, the value a cleared record reports.
     */
    fun clear() {
        level = 0
    }
}
