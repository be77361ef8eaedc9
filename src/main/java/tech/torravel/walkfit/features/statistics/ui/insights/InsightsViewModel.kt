/*
 * Drives the insights statistics screen: setup loads history insights once and builds one combined
 * flow from thirteen sources (loaded insights, loading flags, units, current time, and the
 * selected period and goal type of each of the three sections). That flow yields DataUpdated
 * events, which are rebuilt into a three-item Data state. Selection events only write to the
 * private MutableStateFlows and log analytics; the combined flow reacts to those writes, and date
 * or period changes restart the trends and best-results queries through transformLatest.
 * ScreenLoaded and ScreenDisposed start and stop a ticker for the my day time, and Refresh syncs
 * before it reloads the insights.
 */
package tech.torravel.walkfit.features.statistics.ui.insights

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.startOfMonth
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractor
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryInsightsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetAverageHistoryGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsEffect
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsEvent
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsState
import tech.torravel.walkfit.models.history.activities.HistoryInsights
import tech.torravel.walkfit.models.history.activities.HourSplit
import tech.torravel.walkfit.models.history.daily_goals.AverageHistoryGoal
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal
import tech.torravel.walkfit.utils.AppErrorLogger

@Stable
@HiltViewModel
internal class InsightsViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val getAverageHistoryGoalsInteractor: GetAverageHistoryGoalsInteractorImpl,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val getSummaryHistoryGoalsInteractor: GetSummaryHistoryGoalsInteractorImpl,
    private val getHistoryInsightsInteractor: GetHistoryInsightsInteractorImpl,
    private val syncHistoryDailyGoalsInteractor: SyncHistoryDailyGoalsInteractor,
    private val errorLogger: AppErrorLogger,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<InsightsState, InsightsEvent, InsightsEffect>(
    InsightsState.Initial, dispatcher
) {

    /**
     * Ticker started by ScreenLoaded and cancelled by ScreenDisposed; it is cancelled before each
     * relaunch, so at most one ticker runs at a time.
     */
    private var screenJob: Job? = null

    /**
     * Null until the first successful load. It feeds the my day section, the Day view of best
     * results and the combined flow, and is replaced on each load or refresh.
     */
    private val insightsFlow = MutableStateFlow<HistoryInsights?>(null)
    /**
     * Covers only the initial load from SetUp and becomes the insightsInitialLoading flag;
     * pull-to-refresh progress has its own flag below.
     */
    private val isLoading = MutableStateFlow(false)
    private val isRefreshing = MutableStateFlow(false)

    private val myDayGoalTypeFlow = MutableStateFlow(GoalType.Steps)
    /**
     * Starts with seconds and nanos included; the ticker truncates it to the minute once the
     * screen is loaded.
     */
    private val currentTimeFlow = MutableStateFlow(LocalTime.now())

    /**
     * Trends default to a weekly view and best results to a daily view; every section starts on
     * steps.
     */
    private val trendsPeriodFlow = MutableStateFlow(PeriodRange.Week)
    private val trendsGoalTypeFlow = MutableStateFlow(GoalType.Steps)

    private val bestResultsPeriodFlow = MutableStateFlow(PeriodRange.Day)
    private val bestResultsGoalTypeFlow = MutableStateFlow(GoalType.Steps)

    init {
        // Queued from init, so the loading and the flow wiring run once for each ViewModel
        // instance.
        sendEvent(InsightsEvent.SetUp)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            is InsightsEvent.SetUp -> {
                // SetUp skips logging for UnknownHostException and CancellationException but still
                // sends ShowError for every failure; the Refresh branch logs all failures.
                launchWithProgress(
                    onProgressChange = { isLoading -> this@InsightsViewModel.isLoading.value = isLoading },
                    onError = { ex ->
                        val localizedError = (ex as Exception).toAppError()
                        if (ex !is UnknownHostException && ex !is CancellationException) {
                            errorLogger.log(UnableToLoadInsightsException(ex))
                        }
                        sendEffect(InsightsEffect.ShowError(localizedError))
                        true
                    },
                ) { updateInsights(false) }
                // Averages for the period containing today. A new date or a new period cancels the
                // running query through transformLatest and starts one for the new range.
                val trendsTopStartTrendsValues =
                    currentLocalDateProvider.dateFlow.combine(trendsPeriodFlow) { today, time ->

                        Pair(today, time)
                    }.transformLatest { (today, trendsPeriod) ->
                        emitAll(
                            getAverageHistoryGoalsInteractor(
                                start = startOfPeriod(today, trendsPeriod),
                                end = endOfPeriod(today, trendsPeriod),
                                isExtendedTo12Weeks = trendsPeriod == PeriodRange.Year,
                            ).flowOn(Dispatchers.Default)
                        )
                    }

                // Same query shifted one period back, as the comparison series. minusMonths clamps
                // the day, so on the 31st with a 30-day previous month the date becomes the 30th,
                // still inside that month. Day is not shifted, so both series then query today.
                val trendsTopStartReferenceTrendValues =
                    currentLocalDateProvider.dateFlow.combine(trendsPeriodFlow) { today, time ->
                        when (time) {
                            PeriodRange.Week -> today.minusWeeks(1)
                            PeriodRange.Month -> today.minusMonths(1)
                            PeriodRange.Year -> today.minusYears(1)
                            PeriodRange.Day -> today
                        } to time
                    }.transformLatest { (today, trendsPeriod) ->
                        emitAll(
                            getAverageHistoryGoalsInteractor(
                                start = startOfPeriod(today, trendsPeriod),
                                end = endOfPeriod(today, trendsPeriod),
                                isExtendedTo12Weeks = trendsPeriod == PeriodRange.Year,
                            ).flowOn(Dispatchers.Default)
                        )
                    }

                // Distance and value formatting in each section follow these units.
                val unitsFlow = getUserUnitsFlowInteractor.getUnitsFlow()
                // Best-results rows: period summaries for Week, Month and Year, or hourly rows
                // built from the loaded insights for Day.
                val bestResultsFlow = currentLocalDateProvider.dateFlow
                    .combine(bestResultsPeriodFlow) { today, time ->
                        today to time
                    }.transformLatest { (today, bestResultPeriodRange) ->
                        val summaryItemsFlow = when (bestResultPeriodRange) {
                            // Year asks for one summary per month and Week or Month for one per
                            // day, each bounded by startOfPeriod and endOfPeriod.
                            PeriodRange.Week,
                            PeriodRange.Month,
                            PeriodRange.Year -> {
                                getSummaryHistoryGoalsInteractor.getSummaryGoals(
                                    startOfPeriod(today, bestResultPeriodRange),
                                    endOfPeriod(today, bestResultPeriodRange),
                                    if (bestResultPeriodRange == PeriodRange.Year) {
                                        GetSummaryHistoryGoalsInteractor.SummaryPeriod.Month
                                    } else {
                                        GetSummaryHistoryGoalsInteractor.SummaryPeriod.Day
                                    }
                                )
                            }

                            // For Day, each of today's hour splits becomes a summary dated today;
                            // a split of 500 steps becomes a row with steps 500. Insights still
                            // null give an empty list.
                            PeriodRange.Day -> {
                                insightsFlow.map { insightsDto ->
                                    val todaySplits = insightsDto?.today.orEmpty()
                                    todaySplits.map { todaySplit ->
                                        SummaryHistoryGoal(
                                            startDate = today,
                                            steps = todaySplit.steps,
                                            calories = todaySplit.calories,
                                            distance = Meter(todaySplit.distance.toDouble()),
                                            time = todaySplit.time.seconds,
                                        )
                                    }
                                }
                            }
                        }
                        emitAll(summaryItemsFlow)
                    }

                // The cast indices below must match the positions in this list, so adding,
                // removing or reordering a source means updating both. combine waits until every
                // source has emitted once, and until then the state stays Initial.
                val updateStateFlow = combine(
                    listOf(
                        trendsTopStartTrendsValues,
                        trendsTopStartReferenceTrendValues,
                        trendsPeriodFlow,
                        trendsGoalTypeFlow,
                        unitsFlow,
                        currentTimeFlow,
                        myDayGoalTypeFlow,
                        bestResultsPeriodFlow,
                        bestResultsGoalTypeFlow,
                        bestResultsFlow,
                        insightsFlow,
                        isLoading,
                        isRefreshing
                    )
                ) { values ->
                    InsightsEvent.DataUpdated(
                        units = values[4] as Units,
                        insights = values[10] as HistoryInsights?,
                        insightsRefreshLoading = values[12] as Boolean,
                        insightsInitialLoading = values[11] as Boolean,
                        myDayGoalType = values[6] as GoalType,
                        currentTime = values[5] as LocalTime,
                        trendsCurrent = values[0] as List<Any>,
                        trendsPrevious = values[1] as List<Any>,
                        trendsPeriodRange = values[2] as PeriodRange,
                        trendsGoalType = values[3] as GoalType,
                        bestResults = values[9] as List<Any>,
                        bestResultsPeriodRange = values[7] as PeriodRange,
                        bestResultsGoalType = values[8] as GoalType,
                    )
                }
                // Each combined value is a DataUpdated event, which the DataUpdated branch below
                // turns into state.
                collectFlow(updateStateFlow)
            }

            is InsightsEvent.DataUpdated -> changeState {
                // Every DataUpdated rebuilds the three sections from the event, whatever the
                // previous state was.
                InsightsState.Data(
                    insightsRefreshLoading = event.insightsRefreshLoading,
                    items = persistentListOf(event.toMyDay(), event.toTrends(), event.toBestResults()),
                )
            }

            is InsightsEvent.TrendsPeriodSelected -> {
                // Writing the flow is enough to requery: both trends flows combine on
                // trendsPeriodFlow. Analytics pairs the new period with the current goal type.
                trendsPeriodFlow.value = event.periodRange
                trackAnalytics(
                    trendsName = "trends",
                    goalType = trendsGoalTypeFlow.value,
                    periodRange = event.periodRange
                )
            }

            is InsightsEvent.TrendsGoalTypeSelected -> {
                // A goal type change needs no query; the DataUpdated rebuild maps the same
                // averages to the other metric.
                trendsGoalTypeFlow.value = event.goalType
                trackAnalytics(
                    trendsName = "trends",
                    goalType = event.goalType,
                    periodRange = trendsPeriodFlow.value
                )
            }

            is InsightsEvent.MyDayGoalTypeSelected -> {
                // my day has no period, so its analytics event sends a null period.
                myDayGoalTypeFlow.value = event.goalType
                trackAnalytics(
                    trendsName = "my_day",
                    goalType = event.goalType,
                    periodRange = null
                )
            }

            is InsightsEvent.BestResultsPeriodSelected -> {
                // Switching between Day and the other ranges swaps the best-results source between
                // insightsFlow and the summary interactor.
                bestResultsPeriodFlow.value = event.periodRange
                trackAnalytics(
                    trendsName = "best_results",
                    goalType = bestResultsGoalTypeFlow.value,
                    periodRange = event.periodRange
                )
            }

            is InsightsEvent.BestResultsGoalTypeSelected -> {
                bestResultsGoalTypeFlow.value = event.goalType
                trackAnalytics(
                    trendsName = "best_results",
                    goalType = event.goalType,
                    periodRange = bestResultsPeriodFlow.value
                )
            }

            is InsightsEvent.InfoClick -> {
                // Logs the click, then asks the UI through an effect to open the source details
                // screen.
                analyticsTracker.trackEventWithParams("activity_info__button__click")
                sendEffect(InsightsEffect.OpenSourceDetailsScreen)
            }

            is InsightsEvent.ScreenLoaded -> {
                // Logged each time the screen loads, not only the first time.
                analyticsTracker.trackEventWithParams("insights__screen__load")

                // Cancels any ticker left from an earlier load that was not disposed.
                screenJob?.cancel()
                // Refreshes the current time for the "my day" list every 10 seconds
                screenJob = launch {
                    while (coroutineContext.isActive) {
                        // Truncating to the minute means the StateFlow only emits when the minute
                        // changes, because equal values are not re-emitted, even though it is
                        // written every 10 seconds.
                        currentTimeFlow.value = LocalTime.now()
                            .withNano(0)
                            .withSecond(0)
                        delay(10.seconds)
                    }
                }
            }

            is InsightsEvent.ScreenDisposed -> {
                // Clearing the reference makes a later cancel a no-op; the combined flow keeps
                // running after disposal.
                screenJob?.cancel()
                screenJob = null
            }

            is InsightsEvent.Refresh -> {
                // Drives isRefreshing instead of isLoading, so the UI can tell pull-to-refresh
                // apart from the first load.
                launchWithProgress(
                    onProgressChange = { isRefreshing -> this@InsightsViewModel.isRefreshing.value = isRefreshing },
                    onError = { ex ->
                        val localizedError = (ex as Exception).toAppError()
                        errorLogger.log(UnableToLoadInsightsException(ex))
                        sendEffect(InsightsEffect.ShowError(localizedError))
                        true
                    },
                ) { updateInsights(true) }
            }
        }
    }

    /**
     * Shared by every section's selection; trendsName names the section and the key of each enum
     * fills the metric and period parameters.
     */
    private fun trackAnalytics(
        trendsName: String,
        goalType: GoalType,
        periodRange: PeriodRange?,
    ) {
        analyticsTracker.trackEventWithParams(
            "insights__graph__click",
            "name" to trendsName,
            "metric" to goalType.key,
            "period" to periodRange?.key,
        )
    }

    /**
     * Loads insights into insightsFlow; on refresh it runs a daily-goals sync first.
     */
    private suspend fun updateInsights(isRefresh: Boolean) {
        if (isRefresh) {
            // Runs before the fetch, so the insights read next include what the sync brought in.
            syncHistoryDailyGoalsInteractor.sync(
                trigger = SendIntradayTrigger.PULL_TO_REFRESH,
                strategy = SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT
            )
        }
        // If the interactor throws, the previous insights stay and the error goes to the caller's
        // onError.
        insightsFlow.value = getHistoryInsightsInteractor()
    }

    /** Today's and the average hourly values of the selected type; the totals count up to the current hour. */
    private fun InsightsEvent.DataUpdated.toMyDay(): InsightsItem.MyDay {
        // Missing insights give empty lists, so both totals are 0 and both hour maps are empty.
        val todaySplits = insights?.today.orEmpty()
        val averageSplits = insights?.average.orEmpty()
        return InsightsItem.MyDay(
            currentTime = currentTime,
            todayValue = todaySplits.filter { it.hour <= currentTime.hour }.sumOf { getSplitValue(it, this) }.toFloat(),
            averageValue = averageSplits.filter { it.hour <= currentTime.hour }.sumOf { getSplitValue(it, this) }.toFloat(),
            todayHourSplits = todaySplits.associate { it.hour to getSplitValue(it, this).toFloat() }.toPersistentMap(),
            averageHourSplits = averageSplits.associate { it.hour to getSplitValue(it, this).toFloat() }.toPersistentMap(),
            units = units,
            goalType = myDayGoalType,
            initialLoading = insightsInitialLoading,
        )
    }

    /**
     * Each average becomes a Float for the trends goal type; both series use the same metric, so
     * they can be compared point by point.
     */
    private fun InsightsEvent.DataUpdated.toTrends() = InsightsItem.Trends(
        previous = trendsPrevious.map { getAverageValue(it as AverageHistoryGoal, trendsGoalType) }.toPersistentList(),
        current = trendsCurrent.map { getAverageValue(it as AverageHistoryGoal, trendsGoalType) }.toPersistentList(),
        selectedPeriod = trendsPeriodRange,
        goalType = trendsGoalType,
        units = units,
    )

    /**
     * The best result is the selected one; for Month the days of the week with the highest total
     * are selected instead.
     */
    private fun InsightsEvent.DataUpdated.toBestResults(): InsightsItem.BestResults {
        // Items in bestResults are cast to SummaryHistoryGoal, which holds for both the interactor
        // summaries and the Day rows.
        val summaries = bestResults.map { it as SummaryHistoryGoal }
        val values = summaries.map { getSummaryValue(it, bestResultsGoalType) }
        // Only positive values can win. For values 0, 300, 300 and 120, best is 300 and indexOf
        // gives index 1, so only the first of the tied items is selected.
        val best = values.filter { it > 0f }.maxOrNull()
        // With an empty list or all values at zero, best is null and -1 matches no index, so
        // nothing is selected.
        val bestIndex = if (best == null) -1 else values.indexOf(best)
        // Positive days are grouped by week start and the week with the largest sum wins. On a tie
        // maxByOrNull keeps the first week met, which is the earliest in list order.
        val bestWeek = summaries.indices.filter { values[it] > 0f }
            .groupBy { summaries[it].startDate.startOfWeekInDefaultLocale() }
            .maxByOrNull { (_, indices) -> indices.sumOf { values[it].toDouble() } }?.key
        fun selected(index: Int) = if (bestResultsPeriodRange == PeriodRange.Month) {
            // Every day of the winning week is selected, including its zero-value days, because
            // only the week start is compared here.
            bestWeek != null && summaries[index].startDate.startOfWeekInDefaultLocale() == bestWeek
        } else {
            index == bestIndex
        }
        return InsightsItem.BestResults(
            results = summaries.mapIndexed { index, summary ->
                InsightsItem.BestResults.PeriodData(
                    value = values[index],
                    date = summary.startDate,
                    isSelected = selected(index),
                )
            }.toPersistentList(),
            selectedPeriod = bestResultsPeriodRange,
            goalType = bestResultsGoalType,
            units = units,
            initialLoading = insightsInitialLoading,
        )
    }

    private companion object {
        /**
         * Start of the range that contains today; week bounds follow the default-locale extension.
         */
        private fun startOfPeriod(today: LocalDate, range: PeriodRange): LocalDate {
            return when (range) {
                PeriodRange.Week -> today.startOfWeekInDefaultLocale()
                PeriodRange.Month -> today.startOfMonth()
                PeriodRange.Year -> today.withDayOfYear(1)
                PeriodRange.Day -> today
            }
        }

        /**
         * Inclusive last day: lengthOfMonth gives 29 in a leap February, and lengthOfYear gives
         * 366 in a leap year.
         */
        private fun endOfPeriod(today: LocalDate, range: PeriodRange): LocalDate {
            return when (range) {
                PeriodRange.Week -> today.endOfWeekInDefaultLocale()
                PeriodRange.Month -> today.withDayOfMonth(today.lengthOfMonth())
                PeriodRange.Year -> today.withDayOfYear(today.lengthOfYear())
                PeriodRange.Day -> today
            }
        }

        /**
         * Returns the raw Int of the split for the event's my day goal type, with no unit
         * conversion; it is used for both today's and the average splits.
         */
        fun getSplitValue(splitArgument: HourSplit, eventArgument: InsightsEvent.DataUpdated): Int {
            return when (eventArgument.myDayGoalType) {
                GoalType.Steps -> splitArgument.steps
                GoalType.Time -> splitArgument.time
                GoalType.Calories -> splitArgument.calories
                GoalType.Distance -> splitArgument.distance
            }
        }

        /**
         * Time becomes whole seconds, dropping any fraction, and distance comes from
         * getInBaseUnit, so every metric ends up as a single Float for charting.
         */
        fun getAverageValue(
            averageHistoryGoalArguments: AverageHistoryGoal,
            goalTypeArguments: GoalType
        ): Float {
            return when (goalTypeArguments) {
                GoalType.Steps -> averageHistoryGoalArguments.avgSteps
                GoalType.Time -> averageHistoryGoalArguments.avgTime.inWholeSeconds
                GoalType.Calories -> averageHistoryGoalArguments.avgCalories
                GoalType.Distance -> averageHistoryGoalArguments.avgDistance.getInBaseUnit()
            }.toFloat()
        }

        /**
         * Same mapping as getAverageValue, applied to summary totals instead of averages.
         */
        fun getSummaryValue(
            summaryHistoryGoalArguments: SummaryHistoryGoal,
            goalTypeArguments: GoalType
        ): Float {
            return when (goalTypeArguments) {
                GoalType.Steps -> summaryHistoryGoalArguments.steps
                GoalType.Time -> summaryHistoryGoalArguments.time.inWholeSeconds
                GoalType.Calories -> summaryHistoryGoalArguments.calories
                GoalType.Distance -> summaryHistoryGoalArguments.distance.getInBaseUnit()
            }.toFloat()
        }

        fun getGoalUnitScale(goalType: GoalType, units: Units): Float {
            return when (goalType) {
                GoalType.Time -> 1.minutes.inWholeSeconds
                GoalType.Distance -> {
                    // 0.1 mile or 0.1 kilometer, expressed in meters
                    when (units) {
                        Units.IMPERIAL -> 0.16093400000000002
                        Units.METRIC -> 0.1
                    } * 1000
                }

                else -> 1.0
            }.toFloat()
        }
    }
}
