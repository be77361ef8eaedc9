/*
 * Models one day of a daily-goal series and exposes goal and value as Doubles so that every metric
 * can be read in the same way. Each variant converts its own stored fields: steps and calories
 * widen Ints, time becomes minutes, and distance is divided according to the unit system. Every
 * conversion is lazy and computed once, on first read.
 */
package tech.torravel.walkfit.features.statistics.models

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import kotlin.time.Duration
import kotlin.time.DurationUnit
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units

@Immutable
sealed interface StatisticsDailyGoalPeriodItem {

    val date: LocalDate
    val goal: Double
    val value: Double

    /**
     * A day without data: value is always 0.0 while goal is still set, so the day keeps its target
     * but shows no progress.
     */
    @Immutable
    data class Empty(
        override val date: LocalDate,
        override val goal: Double,
    ) : StatisticsDailyGoalPeriodItem {
        override val value: Double
            get() = 0.0
    }

    @Immutable
    data class Steps(
        override val date: LocalDate,
        val steps: Int,
        val stepsGoal: Int,
    ) : StatisticsDailyGoalPeriodItem {
        /**
         * These lazy properties are not constructor parameters, so equals, hashCode and copy
         * ignore them. They follow from steps and stepsGoal alone.
         */
        override val goal: Double by lazy { stepsGoal.toDouble() }
        override val value: Double by lazy { steps.toDouble() }
    }

    @Immutable
    data class Distance(
        override val date: LocalDate,
        val distance: Meter,
        val distanceGoal: Meter,
        val units: Units,
    ) : StatisticsDailyGoalPeriodItem {
        // Distances are shown in kilometers or miles depending on the unit system
        override val goal: Double by lazy {
            when (units) {
                Units.METRIC -> distanceGoal.value / 1000
                // Uses 1609.344 meters per mile. For example, a 5000 m goal gives 5.0 under METRIC
                // and about 3.107 under IMPERIAL.
                Units.IMPERIAL -> distanceGoal.value / 1609.344
            }
        }
        override val value: Double by lazy {
            when (units) {
                Units.METRIC -> distance.value / 1000
                Units.IMPERIAL -> distance.value / 1609.344
            }
        }
    }

    @Immutable
    data class Time(
        override val date: LocalDate,
        val time: Duration,
        val timeGoal: Duration,
    ) : StatisticsDailyGoalPeriodItem {
        /**
         * Minutes come out as a fraction: a 90-second duration reads as 1.5.
         */
        override val goal: Double by lazy { timeGoal.toDouble(DurationUnit.MINUTES) }
        override val value: Double by lazy { time.toDouble(DurationUnit.MINUTES) }
    }

    @Immutable
    data class Calories(
        override val date: LocalDate,
        val calories: Int,
        val caloriesGoal: Int,
    ) : StatisticsDailyGoalPeriodItem {
        override val goal: Double by lazy { caloriesGoal.toDouble() }
        override val value: Double by lazy { calories.toDouble() }
    }
}
