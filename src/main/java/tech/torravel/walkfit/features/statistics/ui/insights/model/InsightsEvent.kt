/*
 * Inputs to the insights screen's MVI flow. They cover lifecycle signals, refresh, an info click,
 * and goal-type and period choices for each section. DataUpdated carries a full snapshot of units,
 * insights, loading flags and every section's selections in one event, so the state can be rebuilt
 * from a single value.
 */
package tech.torravel.walkfit.features.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.models.history.activities.HistoryInsights
import java.time.LocalTime

@Immutable
sealed interface InsightsEvent : MviEvent {
    @Immutable
    data object SetUp : InsightsEvent

    @Immutable
    data object InfoClick : InsightsEvent

    @Immutable
    data object ScreenLoaded : InsightsEvent

    @Immutable
    data object ScreenDisposed : InsightsEvent

    @Immutable
    data object Refresh : InsightsEvent

    /**
     * My Day, Trends and Best Results each have their own goal-type event, which carries only a
     * GoalType.
     */
    @Immutable
    data class MyDayGoalTypeSelected(val goalType: GoalType) : InsightsEvent

    @Immutable
    data class TrendsGoalTypeSelected(val goalType: GoalType) : InsightsEvent

    @Immutable
    data class BestResultsGoalTypeSelected(val goalType: GoalType) : InsightsEvent

    /**
     * Only Trends and Best Results have period events; My Day has none.
     */
    @Immutable
    data class TrendsPeriodSelected(val periodRange: PeriodRange) : InsightsEvent

    @Immutable
    data class BestResultsPeriodSelected(val periodRange: PeriodRange) : InsightsEvent

    /**
     * The insights field may be null, and there are two separate loading flags. The trends and
     * best-results lists are typed List<Any>, so anything that reads them must cast their
     * elements.
     */
    @Immutable
    data class DataUpdated(
        val units: Units,

        val insights: HistoryInsights?,
        val insightsInitialLoading: Boolean,
        val insightsRefreshLoading: Boolean,

        val myDayGoalType: GoalType,

        val currentTime: LocalTime,
        val trendsCurrent: List<Any>,
        val trendsPrevious: List<Any>,
        val trendsPeriodRange: PeriodRange,
        val trendsGoalType: GoalType,

        val bestResults: List<Any>,
        val bestResultsPeriodRange: PeriodRange,
        val bestResultsGoalType: GoalType,
    ) : InsightsEvent
}
