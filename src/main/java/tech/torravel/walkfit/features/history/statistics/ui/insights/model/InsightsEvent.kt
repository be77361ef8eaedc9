/*
 * Lists the inputs to the insights screen model: lifecycle signals, GoalType and PeriodRange
 * selections for the My Day, Trends and Best Results sections, and one DataUpdated snapshot. Each
 * selection event carries only the chosen value. DataUpdated carries the full data set together
 * with the GoalType and PeriodRange for each section.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import java.time.LocalTime
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@Immutable
sealed interface InsightsEvent : MviEvent {
    /**
     * Paired with ScreenDisposed, and neither of them carries any data.
     */
    @Immutable
    data object ScreenLoaded : InsightsEvent

    @Immutable
    data object ScreenDisposed : InsightsEvent

    @Immutable
    data object SetUp : InsightsEvent

    @Immutable
    data class MyDayGoalTypeSelected(
        val goalType: GoalType
    ) : InsightsEvent

    @Immutable
    data class TrendsPeriodSelected(
        val periodRange: PeriodRange
    ) : InsightsEvent

    @Immutable
    data class TrendsGoalTypeSelected(
        val goalType: GoalType
    ) : InsightsEvent

    @Immutable
    data class BestResultsPeriodSelected(
        val periodRange: PeriodRange
    ) : InsightsEvent

    @Immutable
    data class BestResultsGoalTypeSelected(
        val goalType: GoalType
    ) : InsightsEvent

    /**
     * Trends come as two lists of the same entity type, current and previous. todayDailyGoalSplits
     * and averageDailyGoalSplits use different entity types, and currentTime is a LocalTime with
     * no date part.
     */
    @Immutable
    data class DataUpdated(
        val units: Units,
        val myDayGoalType: GoalType,
        val currentTime: LocalTime,
        val todayDailyGoalSplits: List<InsightsMyDayEntity>,
        val averageDailyGoalSplits: List<GoalSplitEntity>,
        val trendsCurrent: List<InsightsTrendsEntity>,
        val trendsPrevious: List<InsightsTrendsEntity>,
        val trendsPeriodRange: PeriodRange,
        val trendsGoalType: GoalType,
        val bestResults: List<InsightsBestResultEntity>,
        val bestResultsPeriodRange: PeriodRange,
        val bestResultsGoalType: GoalType
    ) : InsightsEvent
}
