/*
 * Describes a period's average and best-day figures for one goal kind. Each variant keeps the
 * value type suited to its metric: Int for steps, Duration for time, Double for calories and a
 * distance object for distance.
 */
package tech.torravel.walkfit.features.statistics.models

import androidx.compose.runtime.Immutable
import java.io.Serializable
import kotlin.time.Duration
import tech.torravel.fitapps_core.data.units.distance.Distance as AppDistance
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

@Immutable
sealed interface PeriodSummaryData : Serializable {
    val goalType: GoalType

    @Immutable
    data class Steps(
        val average: Int,
        val bestDay: Int
    ) : PeriodSummaryData {
        /**
         * Each variant fixes its own goalType, so callers can branch on the goal kind without a
         * type check.
         */
        override val goalType: GoalType = GoalType.Steps
    }

    @Immutable
    data class Time(
        val average: Duration,
        val bestDay: Duration
    ) : PeriodSummaryData {
        override val goalType: GoalType = GoalType.Time
    }

    @Immutable
    data class Calories(
        val average: Double,
        val bestDay: Double
    ) : PeriodSummaryData {
        override val goalType: GoalType = GoalType.Calories
    }

    @Immutable
    data class Distance(
        val average: AppDistance,
        val bestDay: AppDistance
    ) : PeriodSummaryData {
        override val goalType: GoalType = GoalType.Distance
    }
}
