package unnamed

/** Callbacks of an ad shown for a gate: shown, closed (watched), or failed. */
interface AdCloseListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdError()
}
