package unnamed

/** Fixed ad ids and choices of this build. */
object AdConstants {
    const val TUIA_AD_ID = 1001

    /** The new-user reward's presenter choice (false: the Xrhl reward presenter). */
    @JvmStatic
    fun useXrhl(): Boolean = false
}
