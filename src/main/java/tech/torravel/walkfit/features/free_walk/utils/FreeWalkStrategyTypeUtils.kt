/*
 * Extension helpers on FreeWalkStrategyType that give each goal type its title, its display text
 * and its goal picker limits. Goal values are plain Ints whose unit depends on the type: steps,
 * seconds for Time and NoGoal, meters for Distance, and raw calories. The min, max and step
 * functions return values in those same units, and Distance converts the chosen unit system to
 * meters. NoGoal returns 0 for all three limits.
 */
package tech.torravel.walkfit.features.free_walk.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.property.TimeProperty
import tech.torravel.walkfit.core.utils.DurationUtils

@Composable
fun FreeWalkStrategyType.getStrategyTitle(): String {
    // Time and NoGoal share the duration title, because both are measured as elapsed time.
    val titleRes = when (this) {
        FreeWalkStrategyType.Steps -> R.string.steps_goal_title
        FreeWalkStrategyType.Distance -> R.string.distance_title
        FreeWalkStrategyType.Calories -> R.string.calories_title
        FreeWalkStrategyType.Time, FreeWalkStrategyType.NoGoal -> R.string.duration_goal_title
    }
    return stringResource(id = titleRes)
}

@Composable
fun FreeWalkStrategyType.formatGoalValue(
    goalValue: Int,
    units: Units,
    showMinutes: Boolean
): String {
    // The suffixes are read outside remember because stringResource is composable, and remember's
    // calculation block cannot call composables.
    val minutesSuffix = stringResource(id = R.string.minute_suffix)
    val distanceResId = when (units) {
        Units.METRIC -> R.string.distance_value_metric
        Units.IMPERIAL -> R.string.distance_value_imperial
    }
    val distanceSuffix = stringResource(id = distanceResId)
    // The string is rebuilt when the type, goalValue, units or showMinutes changes.
    return remember(this, goalValue, units, showMinutes) {
        when (this) {
            FreeWalkStrategyType.Steps -> StepsProperty.formatSteps(goalValue)

            // goalValue is seconds here. With showMinutes, 1800 becomes 30 whole minutes plus the
            // suffix, and a remainder under a minute is dropped.
            FreeWalkStrategyType.Time, FreeWalkStrategyType.NoGoal ->
                if (showMinutes) {
                    "${TimeProperty.formatMinutes(goalValue.toDuration(DurationUnit.SECONDS).inWholeMinutes)} $minutesSuffix"
                } else {
                    // Without showMinutes, the full duration is formatted from the same seconds.
                    DurationUtils.formatDuration(goalValue.toDuration(DurationUnit.SECONDS), false)
                }

            FreeWalkStrategyType.Distance -> {
                // Distance goals are stored in meters, so for example 5000 becomes Meter(5000.0)
                // and is formatted with one decimal in the chosen units.
                val meters = goalValue.toDouble()
                "${DistanceProperty.formatDistance(Meter(meters), units, forceShortFormat = true, scale = 1)} $distanceSuffix"
            }
            FreeWalkStrategyType.Calories -> goalValue.toString()
        }
    }
}

/**
 * This is the lowest value the goal picker allows, in the type's unit. Time gives 300 seconds.
 * Imperial distance gives 0.80467 × 1000 = 804.67, which truncates to 804 meters.
 */
fun FreeWalkStrategyType.minGoalValue(units: Units): Int {
    return when (this) {
        FreeWalkStrategyType.Steps -> 500
        FreeWalkStrategyType.Time -> 5.minutes.toLong(DurationUnit.SECONDS).toInt()
        FreeWalkStrategyType.Distance -> {
            // Half a mile or half a kilometer, in meters
            val kilometers = when (units) {
                Units.IMPERIAL -> 0.80467
                Units.METRIC -> 0.5
            }
            (kilometers * 1000).toInt()
        }
        FreeWalkStrategyType.Calories -> 25
        FreeWalkStrategyType.NoGoal -> 0

    }
}

fun FreeWalkStrategyType.maxGoalValue(units: Units): Int {
    return when (this) {
        FreeWalkStrategyType.Steps -> 25000
        FreeWalkStrategyType.Calories -> 2500
        // 240 minutes is 14400 seconds.
        FreeWalkStrategyType.Time -> 240.minutes.toLong(DurationUnit.SECONDS).toInt()
        FreeWalkStrategyType.Distance -> {
            // 25 miles or 25 kilometers, in meters
            val kilometers = when (units) {
                // 25 × 1.60934 = 40.2335 km, which truncates to 40233 meters. Metric gives 25000.
                Units.IMPERIAL -> 25.0 * 1.60934
                Units.METRIC -> 25.0
            }
            (kilometers * 1000).toInt()
        }
        FreeWalkStrategyType.NoGoal -> 0

    }
}

/**
 * This is the increment between selectable goal values, in the same unit as the min and max. Steps
 * move by 500, Time by 300 seconds, and imperial Distance by 804 meters.
 */
fun FreeWalkStrategyType.goalStep(units: Units): Int {
    return when (this) {
        FreeWalkStrategyType.Steps -> 500
        FreeWalkStrategyType.Calories -> 50
        FreeWalkStrategyType.Time -> 5.minutes.toLong(DurationUnit.SECONDS).toInt()
        FreeWalkStrategyType.Distance -> {
            // Half a mile or half a kilometer, in meters
            val kilometers = when (units) {
                Units.IMPERIAL -> 0.80467
                Units.METRIC -> 0.5
            }
            (kilometers * 1000).toInt()
        }
        FreeWalkStrategyType.NoGoal -> 0
    }
}
