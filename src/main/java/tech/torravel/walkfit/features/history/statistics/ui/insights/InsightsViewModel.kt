/*
 * Builds the insights screen state from three cards: a "my day" hourly chart of today versus the
 * previous average, a trends comparison of the current and previous period, and a best-results
 * chart. On SetUp, several flows are merged into one stream: the history interactors, keyed on the
 * current date and the user's selected periods and metrics, plus the user's units and a
 * minute-level clock. Each emission becomes a DataUpdated event, and the DataUpdated branch turns
 * it into an InsightsState.Data item list. Selection events only write to the MutableStateFlow
 * fields, which causes the combined stream to emit again.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalTime
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.core.extensions.getWeekEnd
import tech.torravel.walkfit.core.extensions.getWeekStart
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.core.utils.mapToPersistentList
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetAverageHistoryGoalsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.GetHistoryDailyGoalTimeSplitsByDateFlowInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.splits.GetPreviousAverageHistoryDailyGoalTimeSplitsFlowInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsFlowInteractor
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsEffect
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsEvent
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsState
import tech.torravel.walkfit.features.history.statistics.utils.isNonNegative
import tech.torravel.walkfit.models.history.daily_goals.AverageHistoryGoal
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal
import tech.torravel.walkfit.models.history.daily_goals.split.HistoryDailyGoalTimePeriodSplit
import javax.inject.Inject

/**
 * The MVI base class gets the Initial state and the scheduler, and every input below is handled in
 * handleEvent by event type.
 */
@Stable
@HiltViewModel
class InsightsViewModel @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val averageHistoryGoalsInteractor: GetAverageHistoryGoalsInteractor,
    private val userUnitsFlowInteractor: GetUserUnitsFlowInteractor,
    private val dailyGoalTimeSplitsByDateFlowInteractor: GetHistoryDailyGoalTimeSplitsByDateFlowInteractor,
    private val previousAverageDailyGoalTimeSplitsFlowInteractor: GetPreviousAverageHistoryDailyGoalTimeSplitsFlowInteractor,
    private val summaryHistoryGoalsInteractor: GetSummaryHistoryGoalsInteractor,
    scheduler: CoroutineDispatcher,
) : MviViewModel<InsightsState, InsightsEvent, InsightsEffect>(
    InsightsState.Initial,
    scheduler,
) {

    /**
     * Holds the clock ticker started on ScreenLoaded, so that a reload or a dispose can cancel it.
     */
    private var loadJob: Job? = null

    // Selected states

    private val myDayGoalType = MutableStateFlow(GoalType.Steps)
    /**
     * Starts with seconds and nanos, but the ticker overwrites it with a value cut to the minute.
     * Because a StateFlow drops equal values, the combined stream then re-emits only when the
     * minute changes.
     */
    private val currentTime = MutableStateFlow(LocalTime.now())
    /**
     * Trends, best-results and my-day selections are separate flows, so a change to one card's
     * choice recomputes the whole item list through the shared combine.
     */
    private val trendsPeriod = MutableStateFlow(PeriodRange.Week)
    private val trendsGoalType = MutableStateFlow(GoalType.Steps)
    private val bestResultsPeriod = MutableStateFlow(PeriodRange.Day)
    private val bestResultsGoalType = MutableStateFlow(GoalType.Steps)

    /**
     * Bundles today's splits and the previous average splits, so both reach the outer combine as a
     * single element at index 5.
     */
    data class CurrentDayInfo(
        val todaySplits: List<HistoryDailyGoalTimePeriodSplit>,
        val previousAverageSplits: List<HistoryDailyGoalTimePeriodSplit>
    )

    init {
        // Sends SetUp when the ViewModel is created, so data collection starts before any
        // ScreenLoaded event arrives.
        sendEvent(InsightsEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() { val scope = this
        when (val event = scope.event) {
            is InsightsEvent.ScreenLoaded -> {
                analyticsTracker.trackEvent(
                    event = "insights__screen__load",
                )

                // Cancels an earlier ticker first, so that repeated ScreenLoaded events never
                // leave two loops writing currentTime.
                loadJob?.cancel()

                loadJob = scope.launch(
                    block = {
                        while (coroutineContext.isActive) {
                            // Seconds and nanos are zeroed, so the ten-second polls below produce
                            // the same value within a minute and cause no redundant recomputation.
                            currentTime.value = LocalTime
                                .now()
                                .withNano(0)
                                .withSecond(0)
                            delay(10.seconds)
                        }
                    }
                )
            }

            is InsightsEvent.ScreenDisposed -> {
                // Only the clock stops here. The SetUp collection keeps running, so data stays
                // current while the clock is frozen at its last minute.
                loadJob?.cancel()
            }

            is InsightsEvent.SetUp -> {
                // flatMapLatest drops the subscriptions for the old day when the date changes, so
                // after midnight the average and today's splits are requested for the new date.
                val currentDayInfoFlow = currentLocalDateProvider
                    .getCurrentDateFlow()
                    .flatMapLatest { today ->
                        combine(
                            previousAverageDailyGoalTimeSplitsFlowInteractor
                                .getPreviousAverageTimeSplitsFlow(
                                    endDate = today,
                                ),
                            dailyGoalTimeSplitsByDateFlowInteractor
                                .getTimeSplitsByDateFlow(
                                    date = today,
                                ),
                        ) { averageSplits, todaySplits ->
                            CurrentDayInfo(
                                todaySplits = todaySplits,
                                previousAverageSplits = averageSplits,
                            )
                        }
                    }

                // The combine passes an untyped array, so the order of these eleven flows fixes
                // the indices read below. Inserting or reordering a flow means shifting every cast
                // index to match.
                collectEvents(
                    flow = combine(
                        getTrendsPeriodDataFlow(true),
                        getTrendsPeriodDataFlow(false),
                        trendsPeriod,
                        trendsGoalType,
                        userUnitsFlowInteractor(),
                        currentDayInfoFlow,
                        currentTime,
                        myDayGoalType,
                        bestResultsPeriod,
                        bestResultsGoalType,
                        combine(
                            currentLocalDateProvider.getCurrentDateFlow(),
                            bestResultsPeriod,
                        ) { date, periodRange ->
                            date to periodRange
                        }.flatMapLatest { (date, periodRange) ->
                            val startDate = getPeriodStart(date, periodRange)
                            val endDate = getPeriodEnd(date, periodRange)

                            // Chooses the bucket size for best results: hourly buckets for a
                            // single day, daily for a week or month, and monthly for a year.
                            val summaryPeriod = when (periodRange) {
                                PeriodRange.Day -> SummaryHistoryGoal.SummaryPeriod.Hour
                                PeriodRange.Week -> SummaryHistoryGoal.SummaryPeriod.Day
                                PeriodRange.Month -> SummaryHistoryGoal.SummaryPeriod.Day
                                PeriodRange.Year -> SummaryHistoryGoal.SummaryPeriod.Month
                            }

                            // The start and end come from the same period helpers used by trends.
                            // For example, Month covers the first through the last day of the
                            // current month.
                            summaryHistoryGoalsInteractor.getSummaryGoals(
                                startDate = startDate,
                                endDate = endDate,
                                summaryPeriod = summaryPeriod,
                            )
                        }.distinctUntilChanged(),
                    ) { array ->
                        val currentDayInfo = array[5] as CurrentDayInfo
                        // Index 5 is unpacked first because it carries two lists. Every other
                        // index maps directly to one field, in the combine order above.
                        InsightsEvent.DataUpdated(
                            @Suppress("UNCHECKED_CAST")
                            trendsCurrent = array[0] as List<AverageHistoryGoal>,
                            @Suppress("UNCHECKED_CAST")
                            trendsPrevious = array[1] as List<AverageHistoryGoal>,
                            trendsPeriodRange = array[2] as PeriodRange,
                            trendsGoalType = array[3] as GoalType,
                            units = array[4] as Units,
                            currentTodayDailyGoals = currentDayInfo.todaySplits,
                            currentAverageDailyGoals = currentDayInfo.previousAverageSplits,
                            currentTime = array[6] as LocalTime,
                            myDayGoalType = array[7] as GoalType,
                            bestResultsPeriodRange = array[8] as PeriodRange,
                            bestResultsGoalType = array[9] as GoalType,
                            @Suppress("UNCHECKED_CAST")
                            bestResults = array[10] as List<SummaryHistoryGoal>,
                        )
                    }
                        .distinctUntilChanged()
                        .flowOn(Dispatchers.Default)
                )
            }

            is InsightsEvent.DataUpdated -> scope.changeState {
                // Rebuilds the whole item list on each update, always in the same order: MyDay,
                // Trends, BestResults.
                val itemsList = mutableListOf<InsightsItem>()

                // Running sums: each hour in the maps stores the cumulative total up to that hour,
                // not the hour's own value.
                var todayTotalGoalProgress = 0.0
                val todaySplitsMap = mutableMapOf<Int, Float>()

                var averageTotalGoalProgress = 0.0
                val averageSplitsMap = mutableMapOf<Int, Float>()

                // Holds the average's cumulative total at the current minute, which the MyDay card
                // compares against today's progress.
                var averageTotalEstimatedGoalProgress = 0.0

                val currentHour = event.currentTime.hour
                (1..24).forEach { hour ->
                    if (hour <= currentHour + 1) {
                        // Today's data is accumulated only up to currentHour + 1, which the code
                        // treats as the hour in progress. At 14:30 hours 1 to 15 are filled and
                        // later hours are left out of the map. Hours with no split still get the
                        // sum carried over.
                        findSplitValue(event.currentTodayDailyGoals, event, hour)?.let { value ->
                            todayTotalGoalProgress += value
                        }
                        todaySplitsMap[hour] = todayTotalGoalProgress.toFloat()
                    }

                    // When the average list is empty, the average map stays empty and the estimate
                    // stays at zero.
                    val dataList = event.currentAverageDailyGoals
                    if (dataList.isNotEmpty()) {
                        findSplitValue(dataList, event, hour)?.let { value ->
                            val minutes = event.currentTime.minute
                            // Currently process this hour/minute
                            val realFactor = if (hour == currentHour + 1 && minutes > 0) {
                                // Pro-rates the in-progress hour by the elapsed minutes. At 14:30
                                // an hour-15 average of 600 contributes 600 / 60 * 30 = 300.
                                value / (60) * minutes
                            } else {
                                value
                            }
                            // Average progress estimated up to the current time
                            if (minutes > 0 && hour == currentHour + 1 || hour < currentHour + 1) {
                                // Updated for hours before the in-progress one, and for the
                                // in-progress hour only when minutes are above zero. Later hours
                                // never overwrite it, so it ends as the sum through hour 14 plus
                                // the partial hour 15 (at 14:00 it stops after hour 14).
                                averageTotalEstimatedGoalProgress = averageTotalGoalProgress + realFactor
                            }
                            // The full hourly value is always added, so averageSplitsMap shows the
                            // whole average day even though the estimate stops at the current
                            // time.
                            averageTotalGoalProgress += value
                        }
                        averageSplitsMap[hour] = averageTotalGoalProgress.toFloat()
                    }
                }

                val goalType = event.myDayGoalType
                val units = event.units

                val zeroValue = 0f
                val factor = getGoalUnitFactor(goalType, units)
                // The highest hour key holds the running sum, so this is the average's full-day
                // total, or 0 when the map is empty.
                val maxAverage = averageSplitsMap.maxByOrNull { it.key }?.value ?: zeroValue

                // reset values if both totals are below the minimal unit
                if (maxAverage < factor && todayTotalGoalProgress < factor) {
                    // When neither today nor the average reaches one minimal unit (for example
                    // under 1 step, or under 60 for Time), the charts and totals are cleared so
                    // the card shows no data. averageTotalGoalProgress is not read after this
                    // point.
                    todaySplitsMap.clear()
                    averageSplitsMap.clear()
                    todayTotalGoalProgress = 0.0
                    averageTotalEstimatedGoalProgress = 0.0
                }

                itemsList.add(
                    InsightsItem.MyDay(
                        todayCurrentTime = event.currentTime,
                        todayGoalProgress = todayTotalGoalProgress.toFloat(),
                        averageGoalProgress = averageTotalEstimatedGoalProgress.toFloat(),
                        todayDailyGoals = todaySplitsMap.toPersistentMap(),
                        averageDailyGoals = averageSplitsMap.toPersistentMap(),
                        units = units,
                        goalType = goalType,
                    )
                )

                // Both period lists are reduced to the selected trends metric, in the order the
                // interactor returned them.
                val previousPeriodData = event.trendsPrevious.mapToPersistentList {
                    getAverageGoalValue(it, event.trendsGoalType)
                }
                val currentPeriodData = event.trendsCurrent.mapToPersistentList {
                    getAverageGoalValue(it, event.trendsGoalType)
                }

                val total = currentPeriodData + previousPeriodData
                // Both series are shown only if some value in either period reaches the minimal
                // unit. Otherwise both lists are sent empty together, so the chart never shows one
                // period alone.
                val shouldShowData = total.any { it >= getGoalUnitFactor(event.trendsGoalType, units) }

                itemsList.add(
                    InsightsItem.Trends(
                        previousData = if (shouldShowData) previousPeriodData else persistentListOf(),
                        currentData = if (shouldShowData) currentPeriodData else persistentListOf(),
                        periodRange = event.trendsPeriodRange,
                        goalType = event.trendsGoalType,
                        units = units,
                    )
                )

                val bestResultsData = event.bestResults
                val bestMetric = event.bestResultsGoalType
                // The peak bucket value for the chosen metric, or 0 when there is no data. Since
                // every unit factor is at least 1, an empty list always hides the results.
                val bestMetricValue = bestResultsData.maxOfOrNull {
                    getSummaryGoalValue(it, bestMetric)
                } ?: 0f

                val value = getGoalUnitFactor(bestMetric, units)
                val periodRange = event.bestResultsPeriodRange
                val shouldShowBestResult = bestMetricValue >= value

                val bestResultItems = if (shouldShowBestResult) {
                    // Month highlights a whole week rather than one day, so the best week is found
                    // first. Other ranges highlight every bucket equal to the peak, so ties are
                    // all marked.
                    val bestWeekStart = if (periodRange != PeriodRange.Month) {
                        null
                    } else {
                        // Groups the month's days by week start and averages only the non-negative
                        // values in each week. A partial week at the edge of the month is averaged
                        // over the days it has. maxBy cannot run on an empty map here, because
                        // reaching this branch needs at least one bucket.
                        bestResultsData.groupBy { data ->
                            data.date.getWeekStart()
                        }.mapValues { (_, weekData) ->
                            weekData.map { getSummaryGoalValue(it, bestMetric) }
                                .filter { it.isNonNegative() }
                                .let { values ->
                                    if (values.isNotEmpty()) values.average().toFloat() else 0f
                                }
                        }.maxBy { it.value }.key
                    }

                    // Keeps one entry per returned bucket in its original order, including buckets
                    // that are not best.
                    bestResultsData.mapToPersistentList { report ->
                        val periodValue = getSummaryGoalValue(report, bestMetric)

                        InsightsItem.BestResults.PeriodData(
                            value = periodValue,
                            periodStart = report.date,
                            isBestResult = if (bestMetricValue > 0) {
                                when (periodRange) {
                                    PeriodRange.Day,
                                    PeriodRange.Week,
                                    PeriodRange.Year -> periodValue == bestMetricValue

                                    // Every day in the best week with a non-negative value is
                                    // flagged, so a month chart marks up to seven bars at once.
                                    PeriodRange.Month -> {
                                        report.date.getWeekStart() == bestWeekStart && periodValue >= 0
                                    }
                                }
                            } else {
                                false
                            }
                        )
                    }
                } else {
                    persistentListOf()
                }

                itemsList.add(
                    InsightsItem.BestResults(
                        periodsData = bestResultItems,
                        periodRange = periodRange,
                        goalType = bestMetric,
                        units = units
                    )
                )

                // Replaces the state with a fresh Data list each time; nothing from the previous
                // state is merged in.
                InsightsState.Data(
                    items = itemsList.toPersistentList()
                )
            }

            is InsightsEvent.TrendsPeriodSelected -> {
                // Writing the flow re-keys getTrendsPeriodDataFlow and recomputes the list. The
                // analytics event reports the goal type still selected for trends.
                trendsPeriod.value = event.periodRange
                trackGraphClick(
                    name = "trends",
                    goalType = trendsGoalType.value,
                    periodRange = event.periodRange,
                )
            }

            is InsightsEvent.TrendsGoalTypeSelected -> {
                trendsGoalType.value = event.goalType
                trackGraphClick(
                    name = "trends",
                    goalType = event.goalType,
                    periodRange = trendsPeriod.value,
                )
            }

            is InsightsEvent.MyDayGoalTypeSelected -> {
                // The MyDay card has no period, so the click event is sent with a null period
                // parameter.
                myDayGoalType.value = event.goalType
                trackGraphClick(
                    name = "my_day",
                    goalType = event.goalType,
                )
            }

            is InsightsEvent.BestResultsPeriodSelected -> {
                bestResultsPeriod.value = event.periodRange
                trackGraphClick(
                    name = "best_results",
                    goalType = bestResultsGoalType.value,
                    periodRange = event.periodRange,
                )
            }

            is InsightsEvent.BestResultsGoalTypeSelected -> {
                bestResultsGoalType.value = event.goalType
                trackGraphClick(
                    name = "best_results",
                    goalType = event.goalType,
                    periodRange = bestResultsPeriod.value,
                )
            }
        }
    }

    /**
     * Maps an average row to the one metric the trends chart plots. Distance and Time read the
     * wrapped value field of their types.
     */
    private fun getAverageGoalValue(report: AverageHistoryGoal, goalType: GoalType): Float {
        return when (goalType) {
            GoalType.Steps -> report.steps.toFloat()
            GoalType.Calories -> report.calories.toFloat()
            GoalType.Distance -> report.distance.value.toFloat()
            GoalType.Time -> report.activeTime.value.toFloat()
        }
    }

    /**
     * The same selection as getAverageGoalValue, but for summary rows used by best results.
     */
    private fun getSummaryGoalValue(report: SummaryHistoryGoal, goalType: GoalType): Float {
        return when (goalType) {
            GoalType.Steps -> report.steps.toFloat()
            GoalType.Calories -> report.calories.toFloat()
            GoalType.Distance -> report.distance.value.toFloat()
            GoalType.Time -> report.activeTime.value.toFloat()
        }
    }

    /**
     * Returns the smallest amount that counts as real data for a metric. Steps and Calories use 1,
     * Time uses 60, and Distance uses 100 for metric units or about 160.93 for imperial units,
     * after multiplying by 1000.
     */
    private fun getGoalUnitFactor(
        goal: GoalType,
        units: Units,
    ) = when (goal) {
        GoalType.Distance -> {
            val kilometers = when (units) {
                Units.METRIC -> 0.1 // 0.1 km
                Units.IMPERIAL -> 0.16093400000000002 // 0.1 mile
            }
            (kilometers * 1000).toFloat()
        }

        GoalType.Time -> 60L.toFloat()
        else -> 1f
    }

    /**
     * Returns the chosen metric's value for the first split whose hour matches, or null when that
     * hour has no split, so callers skip it without adding zero.
     */
    private fun findSplitValue(
        list: List<HistoryDailyGoalTimePeriodSplit>,
        event: InsightsEvent.DataUpdated,
        hour: Int,
    ): Double? {
        // Split hours are compared as Int values against the loop's 1 to 24 range.
        val hourSplit = list.find { it.hour.value.toInt() == hour } ?: return null

        return when (event.myDayGoalType) {
            GoalType.Steps -> hourSplit.steps
            GoalType.Calories -> hourSplit.calories
            GoalType.Distance -> hourSplit.distance
            GoalType.Time -> hourSplit.activeTime
        }
    }

    /**
     * Builds the trends data for either the current period or the one before it. Both calls share
     * trendsPeriod and the date flow, so they always move together.
     */
    private fun getTrendsPeriodDataFlow(
        isCurrentPeriod: Boolean,
    ): Flow<List<AverageHistoryGoal>> {
        return combine(
            currentLocalDateProvider.getCurrentDateFlow(),
            trendsPeriod,
        ) { date, usedPeriod ->
            val startDate = if (isCurrentPeriod) {
                date
            } else {
                // The previous period is found by shifting the anchor date back one unit and
                // expanding it to that period's bounds. Day shifts back one day, so for Day the
                // previous series is yesterday. minusMonths clamps the
                // 31st to the last day of a shorter month, which still lands inside that month.
                when (usedPeriod) {
                    PeriodRange.Day -> date.minusDays(1)
                    PeriodRange.Week -> date.minusWeeks(1)
                    PeriodRange.Month -> date.minusMonths(1)
                    PeriodRange.Year -> date.minusYears(1)
                }
            }
            startDate to usedPeriod
        }.flatMapLatest { (date, usedPeriod) ->
            val startDate = getPeriodStart(date, usedPeriod)
            val endDate = getPeriodEnd(date, usedPeriod)

            // Year averages are bucketed by month and all other ranges by day.
            val summaryPeriod = if (usedPeriod == PeriodRange.Year) {
                AverageHistoryGoal.AveragePeriod.Month
            } else {
                AverageHistoryGoal.AveragePeriod.Day
            }

            averageHistoryGoalsInteractor.getAverageGoals(
                startDate = startDate,
                endDate = endDate,
                averagePeriod = summaryPeriod
            )
        }.distinctUntilChanged()
    }

    /**
     * Expands a date to the first day of its day, week, month or year. The week bounds come from
     * the getWeekStart extension.
     */
    private fun getPeriodStart(
        date: LocalDate,
        periodRange: PeriodRange,
    ): LocalDate = when (periodRange) {
        PeriodRange.Day -> date
        PeriodRange.Week -> date.getWeekStart()
        PeriodRange.Month -> date.withDayOfMonth(1)
        PeriodRange.Year -> date.withDayOfYear(1)
    }

    /**
     * The inclusive last day matching getPeriodStart. lengthOfMonth and lengthOfYear account for
     * leap years.
     */
    private fun getPeriodEnd(
        date: LocalDate,
        periodRange: PeriodRange
    ): LocalDate = when (periodRange) {
        PeriodRange.Day -> date
        PeriodRange.Week -> date.getWeekEnd()
        PeriodRange.Month -> date.withDayOfMonth(date.lengthOfMonth())
        PeriodRange.Year -> date.withDayOfYear(date.lengthOfYear())
    }

    /**
     * Sends one shared analytics event for all chart selector clicks, told apart by the card name
     * and the chosen metric and period.
     */
    private fun trackGraphClick(
        name: String,
        goalType: GoalType,
        periodRange: PeriodRange? = null,
    ) {
        // The period is passed as a nullable key, so a MyDay click sends null for the period
        // parameter.
        analyticsTracker.trackEventWithParams(
            "insights__graph__click",
            Pair("name", name),
            Pair("metric", goalType.key),
            Pair("period", periodRange?.key),
        )
    }
}
