package unnamed

/** Callbacks of an interstitial ad: shown, reset (may show again), closed. */
interface AdListener {
    fun onAdShow()
    fun onAdReset()
    fun onAdClose()
}
