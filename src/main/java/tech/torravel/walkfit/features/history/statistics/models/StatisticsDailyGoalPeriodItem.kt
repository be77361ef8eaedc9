/*
 * Represents one dated entry of progress against a goal as a sealed family. Each case holds its
 * own typed measurements and exposes them through the shared date, goal and value properties.
 * Steps and Calories widen their Ints, Time uses the amount of its Time objects, Distance picks
 * metric or imperial figures, and Empty reports zero. Derived values are lazy, so each is computed
 * once, on first read.
 */
package tech.torravel.walkfit.features.history.statistics.models

import androidx.compose.runtime.Immutable
import java.time.LocalDate
import tech.torravel.walkfit.core.model.Units

@Immutable
sealed interface StatisticsDailyGoalPeriodItem {

    val date: LocalDate
    /**
     * Goal and value use one Double scale within each case, so a reader can compare them without
     * knowing which case it holds.
     */
    val goal: Double
    val value: Double

    @Immutable
    data class Steps(
        override val date: LocalDate,
        val steps: Int,
        val stepsGoal: Int,
    ) : StatisticsDailyGoalPeriodItem {

        override val value: Double by lazy { steps.toDouble() }
        override val goal: Double by lazy { stepsGoal.toDouble() }
    }

    @Immutable
    data class Time(
        override val date: LocalDate,
        val time: tech.torravel.fitapps_core.data.units.time.Time,
        val timeGoal: tech.torravel.fitapps_core.data.units.time.Time,
    ) : StatisticsDailyGoalPeriodItem {

        override val value: Double by lazy { time.amount().toDouble() }
        override val goal: Double by lazy { timeGoal.amount().toDouble() }
    }

    @Immutable
    data class Calories(
        override val date: LocalDate,
        val calories: Int,
        val caloriesGoal: Int,
    ) : StatisticsDailyGoalPeriodItem {

        override val value: Double by lazy { calories.toDouble() }
        override val goal: Double by lazy { caloriesGoal.toDouble() }
    }

    @Immutable
    data class Distance(
        override val date: LocalDate,
        val distance: tech.torravel.fitapps_core.data.units.distance.Distance,
        val distanceGoal: tech.torravel.fitapps_core.data.units.distance.Distance,
        val units: Units
    ) : StatisticsDailyGoalPeriodItem {

        /**
         * The units field chooses the reading for both distance and distanceGoal, so value and
         * goal always stay in the same measurement system.
         */
        override val value: Double by lazy {
            when (units) {
                Units.METRIC -> distance.metricValue()
                Units.IMPERIAL -> distance.imperialValue()
            }
        }
        override val goal: Double by lazy {
            when (units) {
                Units.METRIC -> distanceGoal.metricValue()
                Units.IMPERIAL -> distanceGoal.imperialValue()
            }
        }
    }

    @Immutable
    data class Empty(override val date: LocalDate, override val goal: Double) :
        StatisticsDailyGoalPeriodItem {

        /**
         * This value is fixed at zero, and only the goal comes from the constructor.
         */
        override val value = 0.0
    }

}
