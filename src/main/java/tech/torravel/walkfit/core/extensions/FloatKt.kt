/*
 * Float form of the rounding: 12.0f with multiple 4 stays 12, and 12.1f gives 16.
 */
package tech.torravel.walkfit.core.extensions

import kotlin.math.ceil

fun roundUpToMultiple(
    multiple: Int,
    value: Float,
) = ceil(value).toInt().let { intValue ->
    if (intValue % multiple != 0) {
        intValue + (multiple - intValue % multiple)
    } else {
        intValue
    }
}
