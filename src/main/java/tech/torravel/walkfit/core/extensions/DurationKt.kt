/*
 * Builds a tolerance window around a Duration and rounds durations up to whole seconds.
 */
package tech.torravel.walkfit.core.extensions

import kotlin.math.ceil
import kotlin.ranges.ClosedRange
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Duration.toToleranceRange(): ClosedRange<Duration> {
    val tolerance = 200.milliseconds

    // The strategy is a constant Middle, so the range is always centred: 1s gives 900ms..1100ms.
    return when (RangeGapStrategy.Middle) {
        RangeGapStrategy.Up -> {
            // +200ms
            this..(this + tolerance)
        }
        RangeGapStrategy.Down -> {
            // -200ms
            (this - tolerance)..this
        }
        RangeGapStrategy.Middle -> {
            // -100ms | +100ms
            (this - tolerance / 2)..(this + tolerance / 2)
        }
    }
}

fun Duration.roundUpToSeconds(): Duration {
    // Takes whole milliseconds first, so sub-millisecond parts are dropped; then 1001ms becomes 2s
    // while 1000ms stays 1s.
    val secondsInFloat = ceil(this.inWholeMilliseconds / 1000f)
    return secondsInFloat.toLong().toDuration(DurationUnit.SECONDS)
}
