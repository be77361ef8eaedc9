/*
 * Drives a statistics pager in which each page is a StatisticsPerPeriodItem for one day, week,
 * month or year. Each page carries its own flows of daily bars, y-axis ticks, goal-achievement
 * info, averages and workouts. items rebuilds the whole page list when the oldest goal date or
 * periodRange changes, and each rebuild cancels the previous pages' scope held in
 * periodItemsScope. The per-page flows combine goalType and units, so a metric or unit switch
 * re-maps the existing pages instead of rebuilding them. refresh() syncs daily goals and reports
 * failures on errors; the on...() handlers log analytics and update the selection.
 */
package tech.torravel.walkfit.features.statistics.ui.statistic

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.extention.startOfWeek
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.roundUpToMultiple
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesCompletedFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDaysStatsPerPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetGoalDaysAchievedStatsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetMonthlyDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetOldestDailyGoalDateFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal
import tech.torravel.walkfit.models.personal_plan.PersonalPlanGoals

/**
 * Several injected dependencies are public vals because the helper lambdas in this package read
 * them through their owner; SyncLambda, for example, reads syncHistoryDailyGoalsInteractor.
 */
@Stable
@HiltViewModel
class StatisticsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getOldestDailyGoalDateFlowInteractor: GetOldestDailyGoalDateFlowInteractorImpl,
    val getDaysStatsPerPeriodFlowInteractor: GetDaysStatsPerPeriodInteractorImpl,
    val getHistoryActivitiesCompletedFlowInteractor: GetHistoryActivitiesCompletedFlowInteractorImpl,
    val getGoalDaysAchievedStatsFlowInteractor: GetGoalDaysAchievedStatsFlowInteractorImpl,
    val getMonthlyDailyGoalsByPeriodInteractor: GetMonthlyDailyGoalsByPeriodInteractorImpl,
    val getProgressDailyGoalsByPeriodInteractor: GetProgressDailyGoalsByPeriodInteractorImpl,
    val getNearestPlanGoalsFlowInteractor: GetNearestPlanGoalsFlowInteractorImpl,
    val analyticsTracker: AppAnalyticsTracker,
    val getSummaryHistoryGoalsInteractor: GetSummaryHistoryGoalsInteractorImpl,
    val syncHistoryDailyGoalsInteractor: SyncHistoryDailyGoalsInteractor,
) : BaseViewModel() {

    /**
     * Shared eagerly with Units.detectDefault() as the value until the user's units arrive; it
     * must be declared above items, because items' initial build already combines it.
     */
    val units = getUserUnitsFlowInteractor.getUnitsFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, Units.detectDefault())

    /**
     * Kept in the SavedStateHandle through ScrollState.Saver, so the scroll offset is restored
     * with saved state instead of resetting to 0.
     */
    val scrollState: ScrollState by savedStateHandle.saveable(saver = ScrollState.Saver) { ScrollState(0) }

    /**
     * Changing the metric only re-emits the combines inside existing pages; it does not rebuild
     * items.
     */
    val goalType = MutableStateFlow(GoalType.Steps)

    /**
     * Starts on Week; every change makes items rebuild all pages.
     */
    val periodRange = MutableStateFlow(PeriodRange.Week)

    /**
     * Written by refresh() and RefreshingLambda; the UI reads it through refreshingFlow.
     */
    val refreshing = MutableStateFlow(false)
    val refreshingFlow = refreshing.asStateFlow()

    /**
     * No replay or buffer, so emit suspends until current subscribers take the error, and an error
     * emitted while nothing collects errors is dropped.
     */
    internal val errorEvents = MutableSharedFlow<AppError>()
    val errors: SharedFlow<AppError> = errorEvents.asSharedFlow()

    /**
     * Volatile because buildPeriodItems first runs on the constructing thread and later runs on
     * Dispatchers.Default through the combine below.
     */
    @Volatile
    private var periodItemsScope: CoroutineScope? = null

    /**
     * Property initializers run in declaration order, so every field buildPeriodItem reads
     * (goalType, units, periodItemsScope) must stay above this line. The initial value is built
     * synchronously with a null oldest date, which makes minVisibleDate today, so the loop adds no
     * pages and the list holds only the current period. The first combine emission then rebuilds
     * the list and cancels that first scope.
     */
    val items: StateFlow<PersistentList<StatisticsPerPeriodItem>> = combine(
        getOldestDailyGoalDateFlowInteractor.getOldestDailyGoalDateFlow(),
        periodRange,
        ::buildPeriodItems,
    ).flowOn(Dispatchers.Default)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            buildPeriodItems(null, periodRange.value),
        )

    /**
     * Each call builds new items whose flows are shared eagerly in a child scope of viewModelScope,
     * cancelling the previous call's scope. It reruns whenever the oldest goal date or the period
     * range changes.
     */
    private fun buildPeriodItems(
        oldestGoalDate: LocalDate?,
        periodRange: PeriodRange,
    ): PersistentList<StatisticsPerPeriodItem> {
        // Stops the eagerly shared flows of the previous page set; pages already handed to the UI
        // keep their last values but no longer update.
        periodItemsScope?.cancel()
        // The SupervisorJob is a child of viewModelScope's job, so these pages end with the view
        // model, and one failing page flow does not cancel its siblings.
        periodItemsScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))
        val todayDate = when (periodRange) {
            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> LocalDate.now()
            // For Year the pages end on the last day of the current month; today the 14th of a
            // 31-day month gives the 31st.
            PeriodRange.Year -> LocalDate.now().plusMonths(1).withDayOfMonth(1).minusDays(1)
        }
        // This is the lower bound for the older pages. It is snapped to the first of the month for
        // Year, so a month with any goal is still reached.
        val minVisibleDate = (oldestGoalDate ?: todayDate).let { oldestDate ->
            if (periodRange == PeriodRange.Year) oldestDate.withDayOfMonth(1) else oldestDate
        }
        val items = persistentListOf<StatisticsPerPeriodItem>().builder().apply {
            // The first page is a rolling window ending on todayDate, not a calendar period.
            val currentPeriodItem = buildPeriodItem(
                periodRange = periodRange,
                minDate = when (periodRange) {
                    PeriodRange.Day -> todayDate
                    // Week spans 7 days: today minus 1 week plus 1 day is today minus 6 days.
                    PeriodRange.Week -> todayDate.minusWeeks(1).plusDays(1)
                    // Month is a rolling 30 days: today minus 29 days through today.
                    PeriodRange.Month -> todayDate.minusDays(30).plusDays(1)
                    // Year spans 12 whole months: one year back from month M's last day, plus one
                    // month, lands in month M+1 of last year; snapping to its first day gives a
                    // range through M.
                    PeriodRange.Year -> todayDate.minusYears(1).plusMonths(1).withDayOfMonth(1)
                },
                maxDate = todayDate,
            )
            add(currentPeriodItem)

            // Older pages are whole calendar periods, starting with the one that ends the day
            // before the current period begins. For Month this is the full previous month, so it
            // can repeat days already inside the 30-day first page.
            var currentDate = when (periodRange) {
                PeriodRange.Day -> todayDate.minusDays(1)
                PeriodRange.Week -> todayDate.startOfWeek().minusDays(1)
                PeriodRange.Month -> todayDate.withDayOfMonth(1).minusDays(1)
                PeriodRange.Year -> todayDate.withMonth(1).withDayOfMonth(1).minusDays(1)
            }
            // Inclusive, down to oldestGoalDate or todayDate if oldestGoalDate is null
            while (currentDate >= minVisibleDate) {
                val newItem = buildPeriodItem(
                    periodRange = periodRange,
                    minDate = when (periodRange) {
                        PeriodRange.Day -> currentDate
                        PeriodRange.Week -> currentDate.startOfWeek()
                        PeriodRange.Month -> currentDate.withDayOfMonth(1)
                        PeriodRange.Year -> currentDate.withMonth(1).withDayOfMonth(1)
                    },
                    maxDate = currentDate,
                )
                add(newItem)

                // Moves to the start of the page just added, then one day back, which is the last
                // day of the preceding period; for Day that is simply the previous day.
                currentDate = when (periodRange) {
                    PeriodRange.Day -> currentDate
                    PeriodRange.Week -> currentDate.startOfWeek()
                    PeriodRange.Month -> currentDate.withDayOfMonth(1)
                    PeriodRange.Year -> currentDate.withMonth(1).withDayOfMonth(1)
                }.minusDays(1)
            }
        }.build()

        return items
    }

    /**
     * Builds one page for the inclusive range minDate..maxDate. Only the bar list and the y-axis
     * are shared in periodItemsScope; the other flows stay cold and start their upstream per
     * collector.
     */
    private fun buildPeriodItem(
        periodRange: PeriodRange,
        minDate: LocalDate,
        maxDate: LocalDate,
    ): StatisticsPerPeriodItem {
        val dailyGoalsPerPeriod = when (periodRange) {
            // Day, Week and Month pages show one bar per day from per-day progress items.
            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> {
                getDailyGoalPeriodItems(
                    periodFlow = getProgressDailyGoalsByPeriodInteractor(minDate, maxDate),
                    mapper = { item, units, type -> StatisticsGoalItemMapper(0)(item, units, type) as StatisticsDailyGoalPeriodItem },
                    startDate = minDate,
                    endDate = maxDate,
                    nextDate = { date -> date.plusDays(1) },
                )
            }

            // Year pages show one bar per month from monthly aggregates, stepping month by month
            // from minDate, which is always a first of the month.
            PeriodRange.Year -> {
                getDailyGoalPeriodItems(
                    periodFlow = getMonthlyDailyGoalsByPeriodInteractor.getMonthlyDailyGoalsFlow(minDate, maxDate),
                    mapper = { item, units, type -> StatisticsGoalItemMapper(1)(item, units, type) as StatisticsDailyGoalPeriodItem },
                    startDate = minDate,
                    endDate = maxDate,
                    nextDate = { date -> date.plusMonths(1) },
                )
            }
        }
        // filterNotNull skips the initial null list. The axis top is the largest goal or value
        // among the bars, and a quarter of it is rounded into a step that gives five ticks. For
        // example, a maximum of 30 gives 7.5, ceil gives 8, and the ticks are 0, 8, 16, 24 and 32.
        val yAxis = dailyGoalsPerPeriod.filterNotNull()
            .map { goalItems ->
                val maxValue = goalItems.fold(0f) { acc, stepsItem ->
                    var result = acc
                    if (stepsItem.goal > result) result = stepsItem.goal.toFloat()
                    if (stepsItem.value > result) result = stepsItem.value.toFloat()

                    return@fold result
                }
                val maxLimit = maxValue / 4f
                val dividerValue = when {
                    // An empty list folds to 0 and lands here, giving ticks 0, 0.25, 0.5, 0.75 and
                    // 1.
                    maxValue <= 1f -> 1 / 4f
                    maxLimit < 10f -> ceil(maxLimit)
                    maxLimit < 100f -> roundUpToMultiple(5, maxLimit).toFloat()
                    maxLimit < 1000f -> roundUpToMultiple(50, maxLimit).toFloat()
                    else -> roundUpToMultiple(500, maxLimit).toFloat()
                }

                persistentSetOf(
                    0f,
                    dividerValue,
                    dividerValue * 2f,
                    dividerValue * 3f,
                    dividerValue * 4f,
                )
            }.flowOn(Dispatchers.Default)
            .stateIn(
                periodItemsScope ?: viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
        // Inclusive day count: a rolling week has until() = 6, so 7 days; a Year page counts every
        // day of its 12 months.
        val daysInPeriod = minDate.until(maxDate, ChronoUnit.DAYS).toInt() + 1
        // Picks the achieved-day count of whichever metric is currently selected.
        val goalDaysAchievedFlow = getGoalDaysAchievedStatsFlowInteractor.getGoalDaysAchievedStatsFlow(minDate, maxDate).combine(goalType) { stats, type ->
            when (type) {
                GoalType.Steps -> stats.stepsGoalDaysAchieved
                GoalType.Calories -> stats.caloriesGoalDaysAchieved
                GoalType.Distance -> stats.distanceGoalDaysAchieved
                GoalType.Time -> stats.timeGoalDaysAchieved
            }
        }
        val goalAchieveInfoFlow = when (periodRange) {
            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> {
                // The comparison window has the same length and ends the day before minDate. For a
                // rolling week starting today minus 6, it runs from today minus 13 to today minus
                // 7.
                val previousStartDate = minDate.minusDays(daysInPeriod.toLong())
                val previousEndDate = minDate.minusDays(1)
                val previousGoals = getSummaryGoalsFlow(periodRange, previousStartDate, previousEndDate)
                val summaryGoals = getSummaryGoalsFlow(periodRange, minDate, maxDate)
                combine(
                    previousGoals,
                    summaryGoals,
                    goalDaysAchievedFlow,
                    goalType,
                    units,
                ) { previousGoalsList, goalsList, goalDaysAchieved, type, units ->
                    val previousPosItem = previousGoalsList.getLastPositiveValue(type)
                    val summaryPosItem = goalsList.getLastPositiveValue(type)

                    when {
                        // No comparison is shown when the previous window has no positive value.
                        previousPosItem <= 0f -> GoalAchieveInfo(
                            achievedDays = goalDaysAchieved,
                            totalDays = daysInPeriod,
                            performData = null,
                        )
                        // Differing values produce performData. For example, previous 5000 and
                        // current 6200 carry both numbers, and a current value of 0 is still
                        // reported.
                        previousPosItem != summaryPosItem -> GoalAchieveInfo(
                            achievedDays = goalDaysAchieved,
                            totalDays = daysInPeriod,
                            performData = GoalAchieveInfo.PerformData(
                                previous = previousPosItem,
                                current = summaryPosItem,
                                goalType = type,
                                units = units,
                            )
                        )

                        else -> GoalAchieveInfo(
                            achievedDays = goalDaysAchieved,
                            totalDays = daysInPeriod,
                            performData = null,
                        )
                    }
                }
            }

            // Year pages never call getSummaryGoalsFlow, which throws for Year, so they show only
            // the achieved days.
            PeriodRange.Year -> goalDaysAchievedFlow.map { goalDaysAchieved ->
                GoalAchieveInfo(achievedDays = goalDaysAchieved, totalDays = daysInPeriod, performData = null)
            }
        }

        val periodDataFlow = getDaysStatsPerPeriodFlowInteractor.getDaysStatsPerPeriodFlow(minDate, maxDate)
        // Averages and best-day values follow the selected metric and re-emit when it changes.
        val summaryDataFlow = combine(periodDataFlow, goalType) { periodData, type ->
            when (type) {
                GoalType.Steps -> PeriodSummaryData.Steps(periodData.avgSteps, periodData.bestDaySteps)
                GoalType.Calories -> PeriodSummaryData.Calories(periodData.avgCalories, periodData.bestDayCalories)
                GoalType.Distance -> PeriodSummaryData.Distance(periodData.avgDistance, periodData.bestDayDistance)
                GoalType.Time -> PeriodSummaryData.Time(periodData.avgTime, periodData.bestDayTime)
            }
        }.flowOn(Dispatchers.Default)
        // Completed workouts for the same inclusive range, exposed as workoutsAmount.
        val activities = getHistoryActivitiesCompletedFlowInteractor.getHistoryActivitiesCompletedFlow(
            start = minDate,
            end = maxDate,
        )
        return StatisticsPerPeriodItem(
            periodRange = periodRange,
            startDate = minDate,
            endDate = maxDate,
            dailyGoals = dailyGoalsPerPeriod,
            yAxisValues = yAxis,
            goalAchievedInfo = goalAchieveInfoFlow,
            summaryInfo = summaryDataFlow,
            workoutsAmount = activities,
        )
    }

    /**
     * Produces exactly one item for each slot from startDate through endDate, stepping with
     * nextDate; shared eagerly in the current page scope, null until the first combine emission.
     */
    private fun <T> getDailyGoalPeriodItems(
        periodFlow: Flow<List<T>>,
        mapper: (T, Units, GoalType) -> StatisticsDailyGoalPeriodItem,
        startDate: LocalDate,
        endDate: LocalDate,
        nextDate: (LocalDate) -> LocalDate,
    ): StateFlow<PersistentList<StatisticsDailyGoalPeriodItem>?> {
        return combine(
            periodFlow,
            goalType,
            units,
            getNearestPlanGoalsFlowInteractor.invoke(startDate),
        ) { periodList, goalType, units, personalPlanGoals ->
            val items = periodList.map { item -> mapper(item, units, goalType) }
            // Lazy, so the plan goal is computed only when no earlier or later item supplies a
            // goal.
            val defaultValue by lazy { personalPlanGoals.getGoalItemValue(goalType, units) }

            val newItems = persistentListOf<StatisticsDailyGoalPeriodItem>().builder().run {
                var currentDate = startDate
                while (currentDate.isBefore(endDate) || currentDate.isEqual(endDate)) {
                    // A slot matches only an item whose date equals it exactly; a month slot needs
                    // an item dated on that first of the month.
                    val dailyGoalItem: StatisticsDailyGoalPeriodItem = items.firstOrNull { item -> item.date == currentDate }
                        ?: run {
                            // An empty slot borrows the goal of the nearest earlier item, then the
                            // first later item, then the plan, then 0.0. For example, with items
                            // only on days 2 and 5 of a week, days 1, 3 and 4 borrow day 2's goal,
                            // and days 6 and 7 borrow day 5's.
                            val lastKnownValue = items.lastOrNull { item -> item.date.isBefore(currentDate) }?.goal
                                ?: items.firstOrNull { item -> item.date.isAfter(currentDate) }?.goal
                                ?: defaultValue
                                ?: 0.0

                            StatisticsDailyGoalPeriodItem.Empty(currentDate, lastKnownValue)
                        }

                    add(dailyGoalItem)

                    currentDate = nextDate(currentDate)
                }
                build()
            }

            newItems
        }.flowOn(Dispatchers.Default)
            .stateIn(
                periodItemsScope ?: viewModelScope,
                SharingStarted.Eagerly,
                null,
            )
    }

    /**
     * Week summaries are requested at day granularity, the same as Day. Year throws
     * IllegalStateException, so callers must never pass it.
     */
    private fun getSummaryGoalsFlow(
        periodRange: PeriodRange,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Flow<List<SummaryHistoryGoal>> {
        val period = when (periodRange) {
            PeriodRange.Day -> GetSummaryHistoryGoalsInteractor.SummaryPeriod.Day
            PeriodRange.Week -> GetSummaryHistoryGoalsInteractor.SummaryPeriod.Day
            PeriodRange.Month -> GetSummaryHistoryGoalsInteractor.SummaryPeriod.Month
            PeriodRange.Year -> error("Year not supported for statistics percentage")
        }
        return getSummaryHistoryGoalsInteractor.getSummaryGoals(
            fromDate = startDate,
            toDate = endDate,
            period = period,
        )
    }

    fun onScreenShown() {
        analyticsTracker.trackEventWithParams("activity__screen__load")
    }

    fun onPeriodRangeSelected(period: PeriodRange) {
        // The selected period is logged before the state changes, and the state change then
        // triggers the items rebuild.
        analyticsTracker.trackEventWithParams("activity__period_button__click", "period" to period.key)
        periodRange.value = period
    }

    fun onGoalTypeSelected(type: GoalType) {
        val metric = when (type) {
            GoalType.Steps -> "steps"
            GoalType.Distance -> "distance"
            GoalType.Calories -> "calories"
            GoalType.Time -> "time"
        }
        analyticsTracker.trackEventWithParams("activity__metric_button__click", "metric" to metric)
        goalType.value = type
    }

    fun onShowTooltipClick() = trackGraphButtonClick("tooltip" to true)

    fun onGoalAchievedClick() = trackGraphButtonClick("goal_achieved" to true)

    /**
     * "date" is the signed day count from today to the page's end: -1 for a Day page ending
     * yesterday, 0 for a rolling first page, and 0 or more for the first Year page, which ends on
     * the month's last day. page must be a valid index into items.
     */
    fun onPagerNavigationClick(page: Int, items: List<StatisticsPerPeriodItem>) =
        trackGraphButtonClick("date" to ChronoUnit.DAYS.between(LocalDate.now(), items[page].endDate).toInt())

    fun onPagerSwipe(page: Int, items: List<StatisticsPerPeriodItem>) =
        trackGraphButtonClick("swipe" to ChronoUnit.DAYS.between(LocalDate.now(), items[page].endDate).toInt())

    /** Pull-to-refresh: syncs the daily goals, showing progress and reporting a failure. */
    fun refresh() {
        launch {
            refreshing.value = true
            try {
                syncHistoryDailyGoalsInteractor.sync(SendIntradayTrigger.PULL_TO_REFRESH, SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Suspends until current subscribers of errors take the error.
                errorEvents.emit(e.toAppError())
            } finally {
                // Runs on success, failure and cancellation, so the indicator never stays on.
                refreshing.value = false
            }
        }
    }

    /**
     * All graph interactions share one event name and differ only in the params spread into the
     * call.
     */
    fun trackGraphButtonClick(vararg params: Pair<String, Any>) {
        analyticsTracker.trackEventWithParams("activity__graph_button__click", *params)
    }

    companion object {
        /** The plan's goal of [type], in the unit the graph items use; null without a plan. */
        private fun PersonalPlanGoals?.getGoalItemValue(type: GoalType, units: Units): Double? = this?.let { goals ->
            when (type) {
                GoalType.Steps -> goals.steps.toDouble()
                GoalType.Calories -> goals.calories.toDouble()
                // Builds a Distance item from the plan's distance and units and reads its goal, so
                // the fallback matches how graph Distance items compute their goal.
                GoalType.Distance -> StatisticsDailyGoalPeriodItem.Distance(goals.startDate, goals.distance, goals.distance, units).goal
                // Time goals are expressed in minutes here.
                GoalType.Time -> goals.time.toDouble(DurationUnit.MINUTES)
            }
        }

        /**
         * Distance uses its value and time uses seconds. Values that are zero or negative are
         * dropped before taking the maximum, so [0, 4200, 3900] gives 4200, and an empty or
         * all-zero list gives 0.
         */
        private fun List<SummaryHistoryGoal>.getLastPositiveValue(type: GoalType): Float {
            return map { item ->
                when (type) {
                    GoalType.Steps -> item.steps.toFloat()
                    GoalType.Distance -> item.distance.value.toFloat()
                    GoalType.Calories -> item.calories.toFloat()
                    GoalType.Time -> item.time.toDouble(DurationUnit.SECONDS).toFloat()
                }
            }.filter { it > 0f }.let { values -> if (values.isNotEmpty()) values.max() else 0f }
        }
    }

}
