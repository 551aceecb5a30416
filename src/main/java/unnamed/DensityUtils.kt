package unnamed

/** dp to pixels at the application's density. */
object DensityUtils {
    /**
     * Takes whole dp only; use dpF for a Float result.
     */
    @JvmStatic
    fun dp(dp: Int): Int = dp.toFloat().dpToPx()
}
