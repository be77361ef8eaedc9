/*
 * Provides Float helpers for statistics: turning a raw goal value into display text for each goal
 * type, and finding the largest non-negative value in a list.
 */
package tech.torravel.walkfit.features.history.statistics.utils

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import kotlin.math.roundToInt

/**
 * The receiver is read as steps, calories, seconds or meters, depending on goalType. Steps and
 * seconds are truncated toward zero, while calories are rounded to the nearest value, so 99.7
 * gives 99 steps but 100 calories.
 */
fun Float.formatGoalValue(goalType: GoalType, units: Units): String {
    return when (goalType) {
        GoalType.Steps -> StepsProperty.formatFromRawValue(this.toInt())
        GoalType.Calories -> this.roundToInt().toString()
        GoalType.Time -> Seconds(this.toLong()).displayValue().toString()
        GoalType.Distance -> DistanceProperty.meterToLocalizedStringRoundToTwoFractionDigits(Meter(this), units, includeUnitName = true)
    }
}

val Float.isNonNegative: Boolean
    get() = this >= 0f

/**
 * Negative entries are ignored, and if none remain, including for an empty list, the result is 0f.
 * For example, [-1, 3.5, 2] gives 3.5 and [-2] gives 0.
 */
val ArrayList<Float>.maxNonNegative: Float
    get() {
        return filter { it.isNonNegative }.let { nonNegativeList ->
            if (nonNegativeList.isNotEmpty()) {
                nonNegativeList.max()
            } else {
                0f
            }
        }
    }
