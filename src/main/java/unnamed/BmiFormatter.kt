package unnamed

/** BMI as shown on the calculator: one decimal place. */
object BmiFormatter {
    /**
     * Uses the default locale, so some locales print a comma, as in "22,5".
     */
    fun toBmiFormat(bmi: Float): String = String.format("%.1f", bmi)
}
