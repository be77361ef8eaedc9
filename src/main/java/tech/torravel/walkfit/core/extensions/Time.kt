/*
 * Turns a Time into a 200 ms millisecond LongRange placed below, around or above it by a gap
 * strategy.
 */
package tech.torravel.walkfit.core.extensions

import kotlin.ranges.LongRange

import tech.torravel.fitapps_core.data.units.time.Time

// Range of 200 ms placed around this time according to the gap strategy
fun Time.toCenteredRange(): LongRange {
    val strategy = RangeGapStrategy.Middle
    val millis = toMillis()
    return when (strategy) {
        RangeGapStrategy.Down -> LongRange(millis - 200L, millis)
        RangeGapStrategy.Middle -> {
            // With Middle the gap is split evenly, so 1000 ms gives the inclusive range 900..1100.
            val half = 200L / 2
            LongRange(millis - half, millis + half)
        }
        RangeGapStrategy.Up -> LongRange(millis, 200L + millis)
    }
}
