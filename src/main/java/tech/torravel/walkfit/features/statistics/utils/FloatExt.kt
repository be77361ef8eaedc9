/*
 * Float helpers for the statistics screens: a positivity test, a sum that skips non-positive
 * values, and a formatter that turns a raw goal value into display text by goal type.
 */
package tech.torravel.walkfit.features.statistics.utils

import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.property.TimeProperty
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

/**
 * Strictly greater than zero, so 0 and NaN both count as not positive.
 */
internal fun Float.isPositive() = this > 0F

// Sum of the positive values only, 0 when there are none
internal fun ArrayList<Float>.sumPositive(): Float = filter { it.isPositive() }.ifEmpty { null }?.sum() ?: 0F

@Suppress("LongMethod")
internal fun formatGoalValue(
    value: Float,
    type: GoalType,
    units: Units,
): String = when (type) {
    // Calories round to the nearest whole number, while steps truncate: 2.7 shows as 3 calories
    // but 2 steps.
    GoalType.Calories -> value.roundToInt().toString()
    GoalType.Steps -> StepsProperty.formatSteps(value.toInt())
    // The value is read as seconds and cut to whole minutes, dropping the rest: 150 gives 2.
    GoalType.Time -> TimeProperty.formatMinutes(value.toDouble().toDuration(DurationUnit.SECONDS).inWholeMinutes)
    GoalType.Distance -> DistanceProperty.formatDistance(Meter(value.toDouble()), units)
}
