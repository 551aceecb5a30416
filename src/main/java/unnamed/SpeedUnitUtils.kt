package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Speed figures for the result text. */
object SpeedUnitUtils {
    /** A speed rounded to two decimals, as the page shows it, such as 2.456 -> 2.46. */
    @JvmStatic
    fun convert(speed: Float): Float = BigDecimal(speed.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
}
