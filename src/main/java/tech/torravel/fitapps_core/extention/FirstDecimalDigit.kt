package tech.torravel.fitapps_core.extention

import kotlin.math.abs

/**
 * The first digit after the decimal point (tenths), 0 to 9: 72.6 gives 6. The small offset keeps
 * values like 72.6, stored as 72.5999..., from dropping to 5.
 */
fun Double.firstDecimalDigit(): Int = (abs(this) * 10 + 1e-6).toInt() % 10
