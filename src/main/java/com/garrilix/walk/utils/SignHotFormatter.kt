package com.garrilix.walk.utils

import java.math.BigDecimal

/** The sign-in amount as the header shows it: the number without trailing zeros ("0.50" → "0.5"); empty if it is not a number. */
object SignHotFormatter {
    @JvmStatic
    fun format(signHot: String?): String =
        signHot?.trim()?.toBigDecimalOrNull()?.stripTrailingZeros()?.let {
            // Zero always prints as "0", whatever scale stripping leaves it: "0.00" → "0".
            if (it.compareTo(BigDecimal.ZERO) == 0) "0" else it.toPlainString()
        } ?: ""
}
