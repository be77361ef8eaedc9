/*
 * Builds the weekly report pop-up state by comparing daily goal summaries from last week with
 * those from the week before, and records when the report was shown. When it is created, the view
 * model submits SetUp, which turns the current-date flow into a stream of DataUpdated events. Each
 * DataUpdated replaces the state with a Data snapshot of steps, calories, distance and active time
 * for both weeks. ScreenLoaded and ScreenDisposed send analytics events, ScreenLoaded also stores
 * today's date, and GotItClick emits a one-off NavigateUp effect.
 */
package tech.torravel.walkfit.features.history.statistics.ui.weekly_report

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core.extensions.endOfWeek
import tech.torravel.walkfit.core.extensions.startOfWeek
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor
import tech.torravel.walkfit.domain.history.reports.interactors.GetLastWeeklyReportShownDateInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsFlowInteractor
import tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model.WeeklyReportEffect
import tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model.WeeklyReportEvent
import tech.torravel.walkfit.features.history.statistics.ui.weekly_report.model.WeeklyReportState
import tech.torravel.walkfit.features.history.statistics.utils.firstPositive
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal

/**
 * The state stays WeeklyReportState.Initial until the first DataUpdated arrives; the injected
 * dispatcher is handed to MviViewModel.
 */
@HiltViewModel
internal class WeeklyReportViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val summaryHistoryGoalsInteractor: GetSummaryHistoryGoalsInteractor,
    private val userUnitsFlowInteractor: GetUserUnitsFlowInteractor,
    private val lastWeeklyReportShownDateInteractor: GetLastWeeklyReportShownDateInteractor,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WeeklyReportState, WeeklyReportEvent, WeeklyReportEffect>(
    WeeklyReportState.Initial,
    dispatcher,
) {

    init {
        // Submitted from init so that loading starts as soon as the view model exists, before any
        // screen event arrives.
        sendEvent(WeeklyReportEvent.SetUp)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            WeeklyReportEvent.SetUp -> {
                // flatMapLatest cancels the previous combine whenever the date flow emits a new
                // day, so the compared weeks move forward with the calendar.
                currentLocalDateProvider.dateFlow()
                    .flatMapLatest { today ->
                        val weekBefore = today.minusWeeks(1)
                        // Both ranges are built around dates in the past: if today is a Wednesday,
                        // weekBefore is the Wednesday seven days earlier and twoWeeksBefore the
                        // one fourteen days earlier, and startOfWeek and endOfWeek of each date
                        // give the query bounds.
                        val twoWeeksBefore = today.minusWeeks(2)
                        // Both weeks are queried with the same Day period, so the two result lists
                        // line up for comparison.
                        val period = SummaryHistoryGoal.SummaryPeriod.Day

                        // combine waits until units and both week queries have each emitted once,
                        // then builds a fresh DataUpdated from the latest values whenever any of
                        // them changes.
                        combine(
                            userUnitsFlowInteractor.invoke(),
                            summaryHistoryGoalsInteractor.getSummaryGoals(
                                weekBefore.startOfWeek(),
                                weekBefore.endOfWeek(),
                                period,
                            ),
                            summaryHistoryGoalsInteractor.getSummaryGoals(
                                twoWeeksBefore.startOfWeek(),
                                twoWeeksBefore.endOfWeek(),
                                period,
                            ),
                        ) { units, reportedWeekData, beforeWeekData ->
                            WeeklyReportEvent.DataUpdated(
                                units = units,
                                reportedWeekData = reportedWeekData,
                                beforeWeekData = beforeWeekData,
                            )
                        }
                    }
                    .distinctUntilChanged()
                    .wire()
            }
            is WeeklyReportEvent.DataUpdated -> scope.changeState {
                // Each metric is mapped out of the daily entries and summed over the week,
                // separately for each week; distance becomes Float meters and active time becomes
                // minutes first.
                WeeklyReportState.Data(
                    units = event.units,
                    steps = event.reportedWeekData.map { it.steps }.sum(),
                    previousWeekSteps = event.beforeWeekData.map { it.steps }.sum(),
                    calories = event.reportedWeekData.map { it.calories }.sum(),
                    previousWeekCalories = event.beforeWeekData.map { it.calories }.sum(),
                    distanceMeters = event.reportedWeekData.map { it.distance.inMeters().toFloat() }.sum(),
                    previousWeekDistanceMeters = event.beforeWeekData.map { it.distance.inMeters().toFloat() }.sum(),
                    timeMinutes = event.reportedWeekData.map { it.activeTime.inMinutes() }.sum(),
                    previousWeekTimeMinutes = event.beforeWeekData.map { it.activeTime.inMinutes() }.sum(),
                )
            }
            WeeklyReportEvent.ScreenLoaded -> {
                analyticsTracker.track("weekly_report__pop_up__load")
                // Remember today as the date the report was last shown
                launchTransaction(scope) {
                    // first() reads a single date instead of collecting the flow, so the write
                    // runs once per ScreenLoaded.
                    val today = currentLocalDateProvider.dateFlow().first()
                    lastWeeklyReportShownDateInteractor().set(today)
                }
            }
            WeeklyReportEvent.ScreenDisposed -> {
                analyticsTracker.track("weekly_report__pop_up__close")
            }
            WeeklyReportEvent.GotItClick -> {
                // Closing is left to the UI through the NavigateUp effect; the view model does no
                // navigation itself.
                scope.sendEffect(WeeklyReportEffect.NavigateUp)
            }
        }
    }
}
