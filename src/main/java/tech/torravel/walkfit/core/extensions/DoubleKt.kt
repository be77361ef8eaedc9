/*
 * Rounds a Double up to an Int multiple of multiple, e.g. 7.2 with 5: ceil 8, plus 2 gives 10.
 */
package tech.torravel.walkfit.core.extensions

import kotlin.math.ceil

fun roundUpToMultiple(
    multiple: Int,
    value: Double,
) = ceil(value).toInt().let { intValue ->
    if (intValue % multiple != 0) {
        intValue + (multiple - intValue % multiple)
    } else {
        intValue
    }
}
