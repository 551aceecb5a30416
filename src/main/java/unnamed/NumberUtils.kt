package unnamed

import kotlin.math.roundToInt

object NumberUtils {
    /** The nearest whole number, halves rounded up. */
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
