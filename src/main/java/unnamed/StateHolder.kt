package unnamed

/** Holds a reusable [StateRecord] together with its level and whether it is still to be consumed. */
internal open class StateHolder {

    private var state: StateRecord? = null
    private var level: Int = 0
    private var active: Boolean = true

    /** Sets the level and marks this container as active. */
    fun setLevel(level: Int) {
        this.level = level
        active = true
    }

    /** Gets the current state. */
    fun getState(): StateRecord? {
        // Hands out the record once per setLevel; later calls return null until setLevel runs
        // again.
        return if (active) {
            active = false

            // Reuses one record, cleared and given the current level, instead of allocating each
            // time.
            state?.apply {
                clear()
                // only the active state's level is set
                this.level = this@StateHolder.level
            } ?: StateRecord(level).also { state = it }
        }
        else {
            null
        }
    }

    /**
     * Returns true if the state container has data to be consumed, false if there isn't.
     */
    fun isActive(): Boolean {
        return active
    }

    /** Notifies that the current state container is no longer active. */
    fun release() {
        active = false
    }

    /** Clears all temporary data. */
    fun clear() {
        // The record stays allocated for reuse.
        level = 0
        active = false
        state?.clear()
    }
}
