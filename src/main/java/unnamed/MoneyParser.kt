package unnamed

/** Reads a stored amount ("12", "12.0") as whole units; 0 when it is not a number. */
object MoneyParser {
    @JvmStatic
    fun parse(value: String?): Int = value?.toDoubleOrNull()?.toInt() ?: 0
}
