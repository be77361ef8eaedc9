package tech.torravel.fitapps_core.extention

/** The tenths digit, 0 to 9: 72.6 gives 6. */
val Double.decimalPart: Int
    get() = firstDecimalDigit()

/** The number rounded to [decimals] places, as [roundTo]. */
fun Double.roundToDecimal(decimals: Int): Double = roundTo(decimals)

/** Pixels in this many density-independent pixels, as [dpToPx]. */
val Number.dp2px: Float
    get() = dpToPx()
