/*
 * Summarises a period as an average and a best day for one goal type, and each subtype has its own
 * value type: integer steps, double calories, distance or time.
 */
package tech.torravel.walkfit.features.history.statistics.models

import androidx.compose.runtime.Immutable
import java.io.Serializable
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType

@Immutable
sealed interface PeriodSummaryData : Serializable {
    /**
     * Each subtype sets this in its body, so it stays out of the constructor, copy, equals and
     * toString.
     */
    val goalType: GoalType

    @Immutable
    data class Steps(
        val average: Int,
        val bestDay: Int
    ) : PeriodSummaryData {
        override val goalType: GoalType = GoalType.Steps
    }

    @Immutable
    data class Calories(
        val average: Double,
        val bestDay: Double
    ) : PeriodSummaryData {
        override val goalType: GoalType = GoalType.Calories
    }

    /**
     * Full package names keep these properties apart from the Distance and Time subtypes declared
     * in this interface.
     */
    @Immutable
    data class Distance(
        val average: tech.torravel.fitapps_core.data.units.distance.Distance,
        val bestDay: tech.torravel.fitapps_core.data.units.distance.Distance,
    ) : PeriodSummaryData {
        override val goalType: GoalType = GoalType.Distance
    }

    @Immutable
    data class Time(
        val average: tech.torravel.fitapps_core.data.units.time.Time,
        val bestDay: tech.torravel.fitapps_core.data.units.time.Time,
    ) : PeriodSummaryData {
        override val goalType: GoalType = GoalType.Time
    }
}
