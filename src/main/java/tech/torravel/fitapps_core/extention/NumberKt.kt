package tech.torravel.fitapps_core.extention

import java.math.BigDecimal
import java.math.RoundingMode

/** Rounds half up to the given number of decimals: 1.25.roundTo(1) gives 1.3. */
fun Double.roundTo(decimals: Int): Double =
    if (isNaN() || isInfinite()) this else BigDecimal(toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()

fun Float.roundTo(decimals: Int): Float = toDouble().roundTo(decimals).toFloat()

fun Double.round(decimals: Int): Double = roundTo(decimals)

fun roundToDecimals(decimals: Int, value: Double): Double = value.roundTo(decimals)

/** The number with exactly [decimals] digits after the point: 1.25.formatFixed(1) gives "1.3". */
fun Double.formatFixed(decimals: Int): String = "%.${decimals}f".format(this)

/** The number rounded half up to at most [fractionDigits] decimals, without trailing zeros: 1.50 gives "1.5". */
fun Double.toConstrainedString(fractionDigits: Int): String =
    BigDecimal(roundTo(fractionDigits).toString()).stripTrailingZeros().toPlainString()
