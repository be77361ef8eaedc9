/*
 * Backs the history statistics screen by turning the user's stored goal history into a list of
 * period cards, one per day, week, month or year, reaching back to the oldest recorded goal date.
 * Changing the period range rebuilds the whole list. The selected goal type is combined into each
 * card's own flows, so switching it only re-maps data the cards already hold. Each card carries
 * chart points padded to every date, y-axis ticks, an achieved-day count with an optional
 * comparison against the period before it, averages and best days, and a workout count. Units,
 * recent activities and the scroll position are kept alongside for the same screen.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.extention.startOfWeek
import tech.torravel.walkfit.core.extensions.roundUpToStep
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivitiesCompletedFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityLimitedListFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDaysStatsPerPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetGoalDaysAchievedStatsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetMonthlyDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetOldestDailyGoalDateFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetSummaryHistoryGoalsInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.GetNearestPlanGoalsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl
import tech.torravel.walkfit.features.history.statistics.models.GoalAchieveInfo
import tech.torravel.walkfit.features.history.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.StatisticsPerPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.providers.ActivityData
import tech.torravel.walkfit.models.history.daily_goals.SummaryHistoryGoal

/**
 * Every flow created here, including those built inside each period card, is collected eagerly in
 * viewModelScope; card flows run in a child scope that is cancelled when the card list is rebuilt.
 * Data therefore starts loading as soon as the ViewModel exists, not when the UI
 * first subscribes.
 */
@Stable
@HiltViewModel
internal class StatisticsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    getOldestDailyGoalDateFlowInteractor: GetOldestDailyGoalDateFlowInteractorImpl,
    private val daysStatsPerPeriodInteractor: GetDaysStatsPerPeriodInteractorImpl,
    private val historyActivitiesCompletedInteractor: GetHistoryActivitiesCompletedFlowInteractorImpl,
    private val goalDaysAchievedStatsInteractor: GetGoalDaysAchievedStatsFlowInteractorImpl,
    private val monthlyDailyGoalsInteractor: GetMonthlyDailyGoalsByPeriodInteractorImpl,
    private val progressDailyGoalsInteractor: GetProgressDailyGoalsByPeriodInteractorImpl,
    private val nearestPlanGoalsInteractor: GetNearestPlanGoalsFlowInteractorImpl,
    getHistoryActivityLimitedListFlowInteractor: GetHistoryActivityLimitedListFlowInteractorImpl,
    private val analyticsTracker: AnalyticsTracker,
    private val isFitnessOnlyInteractor: GetIsFitnessOnlyInteractorImpl,
    private val summaryHistoryGoalsInteractor: GetSummaryHistoryGoalsInteractorImpl,
) : BaseViewModel() {
    /**
     * Stored in the SavedStateHandle through ScrollState.Saver, so the scroll offset survives
     * configuration changes and process recreation; a new state starts at the top.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    val scrollState: ScrollState by savedStateHandle.saveable(
        saver = ScrollState.Saver
    ) {
        ScrollState(initial = 0)
    }

    /**
     * Holds Units.getDefault() until the user's units flow emits. Distance chart items and goal
     * comparisons read the current value from here.
     */
    val units = getUserUnitsFlowInteractor().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Units.getDefault()
    )

    /**
     * Pairs each activity with whether its workout counts as fitness-only. The check receives the
     * workout id, which is null when the activity has no workout data. The list is empty until the
     * first emission.
     */
    val activityData: StateFlow<PersistentList<ActivityData>> = getHistoryActivityLimitedListFlowInteractor()
        .map { activities ->
            activities.map { activity ->
                ActivityData(
                    activity = activity,
                    isFitnessOnly = isFitnessOnlyInteractor(activity.workoutData?.id),
                )
            }.toPersistentList()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = persistentListOf(),
        )

    /**
     * The selected metric. Changing it does not rebuild items; every card combines with this flow
     * and re-maps its own data.
     */
    val goalType = MutableStateFlow(GoalType.Steps)

    /**
     * The selected period length. Each change rebuilds the whole card list in items.
     */
    val periodRange = MutableStateFlow(PeriodRange.Week)

    // Scope of the cards in the current list, replaced on every build.
    private lateinit var cardsScope: CoroutineScope

    /**
     * Rebuilt whenever the oldest goal date or the range changes, with the building done on
     * Dispatchers.Default. The initial value is computed synchronously with a null date, so until
     * the oldest date arrives the list holds only the cards around today.
     */
    val items = combine(
        getOldestDailyGoalDateFlowInteractor(),
        periodRange
    ) { date, range ->
        buildPeriodItems(date, range)
    }.flowOn(Dispatchers.Default).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = buildPeriodItems(null, periodRange.value),
    )

    /**
     * Produces the cards newest first. It starts with a rolling window ending today, then adds
     * calendar-aligned periods stepping backwards until a period ends before the oldest date. For
     * Year, the oldest date moves to the first of its month, and a null date falls back to the
     * current month, so with no history only the rolling card remains.
     */
    private fun buildPeriodItems(
        date: LocalDate?,
        range: PeriodRange,
    ): PersistentList<StatisticsPerPeriodItem> {
        // Read once per build, so every card in one list measures from the same today.
        val now = LocalDate.now()
        // Last day of the current month: the first day of next month minus one day. Any day in a
        // 30-day month maps to its 30th.
        val nowForYearPeriod = now.plusMonths(1).withDayOfMonth(1).minusDays(1)
        val oldestDate = if (range == PeriodRange.Year) {
            (date ?: nowForYearPeriod).withDayOfMonth(1)
        } else {
            date ?: now
        }

        // Cards from the previous build stop collecting; the new ones share a fresh child scope.
        if (::cardsScope.isInitialized) cardsScope.cancel()
        cardsScope = CoroutineScope(viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job]))

        val array = persistentListOf<StatisticsPerPeriodItem>().builder()

        // The rolling first window includes both ends. Week covers today and the 6 days before it,
        // and Month covers today and the 29 days before it. Year covers the 12 calendar months
        // ending with the current one, from the first of the month 11 months back through
        // nowForYearPeriod.
        val firstStartDate = when (range) {
            PeriodRange.Day -> now
            PeriodRange.Week -> now.minusWeeks(1).plusDays(1)
            PeriodRange.Month -> now.minusDays(30).plusDays(1)
            PeriodRange.Year -> nowForYearPeriod.minusYears(1).plusMonths(1).withDayOfMonth(1)
        }
        array.add(createPeriodItem(range, firstStartDate, if (range == PeriodRange.Year) nowForYearPeriod else now))

        // End of the most recent full calendar period before the current one: the day before
        // startOfWeek() for Week, the last day of the previous month for Month, or the last day of
        // the previous year for Year. For Day it is yesterday.
        var endDate = when (range) {
            PeriodRange.Day -> now.minusDays(1)
            PeriodRange.Week -> now.startOfWeek().minusDays(1)
            PeriodRange.Month -> now.withDayOfMonth(1).minusDays(1)
            PeriodRange.Year -> nowForYearPeriod.withMonth(1).withDayOfMonth(1).minusDays(1)
        }

        // Using >= keeps any period whose end falls on or after the oldest date. The period
        // containing the oldest date is therefore included, and the loop stops after it.
        while (endDate >= oldestDate) {
            val startDate = when (range) {
                PeriodRange.Day -> endDate
                PeriodRange.Week -> endDate.startOfWeek()
                PeriodRange.Month -> endDate.withDayOfMonth(1)
                PeriodRange.Year -> endDate.withMonth(1).withDayOfMonth(1)
            }

            array.add(createPeriodItem(range, startDate, endDate))
            // The next period ends the day before this one starts, so calendar periods never
            // overlap or leave gaps.
            endDate = startDate.minusDays(1)
        }
        return array.build()
    }

    /**
     * Assembles one card from independent flows over the same inclusive startDate..endDate span.
     * Each flow starts eagerly when the card is created. The chart and summaries then follow
     * goalType and units without the card being recreated.
     */
    private fun createPeriodItem(
        range: PeriodRange,
        startDate: LocalDate,
        endDate: LocalDate,
    ): StatisticsPerPeriodItem {
        // Day, Week and Month chart one point per day from daily progress. Year charts one point
        // per month from monthly goals.
        val dailyGoals = when (range) {
            PeriodRange.Day,
            PeriodRange.Week,
            PeriodRange.Month -> {
                // Each metric copies the day's value and goal; only Distance also carries units.
                createGoalPeriodItemsFlow(
                    flow = progressDailyGoalsInteractor(startDate, endDate),
                    toItem = { dailyGoal, units, goalType ->
                        when (goalType) {
                            GoalType.Steps -> StatisticsDailyGoalPeriodItem.Steps(
                                date = dailyGoal.date,
                                value = dailyGoal.steps,
                                goal = dailyGoal.stepsGoal
                            )

                            GoalType.Calories -> StatisticsDailyGoalPeriodItem.Calories(
                                date = dailyGoal.date,
                                value = dailyGoal.calories,
                                goal = dailyGoal.caloriesGoal
                            )

                            GoalType.Distance -> StatisticsDailyGoalPeriodItem.Distance(
                                date = dailyGoal.date,
                                value = dailyGoal.distance,
                                goal = dailyGoal.distanceGoal,
                                units = units
                            )

                            GoalType.Time -> StatisticsDailyGoalPeriodItem.Time(
                                date = dailyGoal.date,
                                value = dailyGoal.time,
                                goal = dailyGoal.timeGoal
                            )
                        }
                    },
                    startDate = startDate,
                    endDate = endDate,
                    nextDate = { plusDays(1) }
                )
            }

            PeriodRange.Year -> {
                // For Year cards, startDate is always the first of a month, both in the rolling
                // window and in calendar years. Stepping with plusMonths therefore lands each slot
                // on the first of the following month.
                createGoalPeriodItemsFlow(
                    flow = monthlyDailyGoalsInteractor(
                        startDate,
                        endDate
                    ),
                    toItem = { monthlyDailyGoal, units, goalType ->
                        when (goalType) {
                            GoalType.Steps -> StatisticsDailyGoalPeriodItem.Steps(
                                date = monthlyDailyGoal.date,
                                value = monthlyDailyGoal.steps,
                                goal = monthlyDailyGoal.stepsGoal
                            )

                            GoalType.Calories -> StatisticsDailyGoalPeriodItem.Calories(
                                date = monthlyDailyGoal.date,
                                value = monthlyDailyGoal.calories,
                                goal = monthlyDailyGoal.caloriesGoal
                            )

                            GoalType.Distance -> StatisticsDailyGoalPeriodItem.Distance(
                                date = monthlyDailyGoal.date,
                                value = monthlyDailyGoal.distance,
                                goal = monthlyDailyGoal.distanceGoal,
                                units = units
                            )

                            GoalType.Time -> StatisticsDailyGoalPeriodItem.Time(
                                date = monthlyDailyGoal.date,
                                value = monthlyDailyGoal.time,
                                goal = monthlyDailyGoal.timeGoal
                            )
                        }
                    },
                    startDate = startDate,
                    endDate = endDate,
                    nextDate = { plusMonths(1) }
                )
            }
        }

        // The chart flow's null initial value is skipped, so the axis stays null until points
        // exist.
        val yAxisValues = dailyGoals
            .filterNotNull()
            .map { points ->
                val maxValue = points.fold(0f) { acc, item ->
                    max(
                        acc,
                        max(item.goal.toFloat(), item.value.toFloat())
                    )
                }
                // The chart has four intervals above zero, and the raw quarter is rounded up to a
                // readable step chosen by magnitude. For example, a max of 30 gives 7.5, ceil
                // makes it 8, and the ticks are 0, 8, 16, 24 and 32. A max of 300 gives 75, which
                // is rounded with a step of 5.
                val stepWithoutNormalizing = maxValue / 4
                val step = when {
                    // Covers empty, all-zero or fractional data, giving ticks from 0 to 1 in
                    // quarters.
                    maxValue <= 1f -> 0.25f

                    stepWithoutNormalizing < 10 -> {
                        ceil(stepWithoutNormalizing)
                    }

                    stepWithoutNormalizing < 10 * 10 -> {
                        roundUpToStep(5, stepWithoutNormalizing)
                    }

                    stepWithoutNormalizing < 10 * 100 -> {
                        roundUpToStep(50, stepWithoutNormalizing)
                    }

                    else -> {
                        roundUpToStep(500, stepWithoutNormalizing)
                    }
                }

                // Step is at least 0.25 in every branch, so the five ticks are distinct and the
                // set keeps all of them.
                persistentSetOf(0f, step, step * 2, step * 3, step * 4)
            }
            .flowOn(Dispatchers.Default)
            .stateIn(
                scope = cardsScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )

        // Inclusive day count: until() excludes the end date, hence the +1. A Week card gives 6 +
        // 1 = 7.
        val totalDays = startDate.until(endDate, ChronoUnit.DAYS).toInt() + 1
        // Picks the achieved-day count for the selected metric from the per-metric stats.
        val totalDaysAchievedFlow = combine(
            goalDaysAchievedStatsInteractor(startDate, endDate),
            goalType,
        ) { achieved, goalType ->
            when (goalType) {
                GoalType.Steps -> achieved.steps
                GoalType.Calories -> achieved.calories
                GoalType.Distance -> achieved.distance
                GoalType.Time -> achieved.time
            }
        }

        // Year is handled separately because getSummaryGoalsFlow throws for Year.
        val goalAchievedInfo = when (range) {
            PeriodRange.Day,
            PeriodRange.Week,
            PeriodRange.Month -> {
                // The previous period has the same length and ends the day before startDate. For a
                // 7-day card starting on day D, it spans D-7 through D-1.
                val previousPeriodStart = startDate.minusDays(totalDays.toLong())
                val previousPeriodEnd = startDate.minusDays(1)
                combine(
                    getSummaryGoalsFlow(range, previousPeriodStart, previousPeriodEnd),
                    getSummaryGoalsFlow(range, startDate, endDate),
                    totalDaysAchievedFlow,
                    goalType,
                    units,
                ) { previousGoals, goals, achieved, goalType, units ->
                    val previousMax = findMaxGoalValue(previousGoals, goalType)
                    val currentMax = findMaxGoalValue(goals, goalType)

                    // Comparison data is attached only when the previous period had a positive
                    // goal and the highest goal changed. findMaxGoalValue returns 0 when no
                    // positive goal exists, which suppresses the comparison.
                    if (previousMax > 0 && previousMax != currentMax) {
                        GoalAchieveInfo(
                            achieved,
                            totalDays,
                            GoalAchieveInfo.PerformData(
                                previousMax,
                                currentMax,
                                goalType,
                                units
                            )
                        )
                    } else {
                        GoalAchieveInfo(achieved, totalDays, null)
                    }
                }
            }
            // Year cards show only the achieved count out of totalDays and never a comparison.
            PeriodRange.Year -> totalDaysAchievedFlow.map { GoalAchieveInfo(it, totalDays, null) }
        }

        // Average and best day for the selected metric over the card's span, computed off the main
        // thread.
        val summaryInfo = combine(
            daysStatsPerPeriodInteractor(startDate, endDate),
            goalType,
        ) { stats, goalType ->
            when (goalType) {
                GoalType.Steps -> PeriodSummaryData.Steps(
                    average = stats.stepsAverage,
                    longestDay = stats.stepsBestDay
                )

                GoalType.Calories -> PeriodSummaryData.Calories(
                    average = stats.caloriesAverage,
                    longestDay = stats.caloriesBestDay
                )

                GoalType.Distance -> PeriodSummaryData.Distance(
                    average = stats.distanceAverage,
                    longestDay = stats.distanceBestDay
                )

                GoalType.Time -> PeriodSummaryData.Time(
                    average = stats.timeAverage,
                    longestDay = stats.timeBestDay
                )
            }
        }.flowOn(Dispatchers.Default)

        // workoutsAmount is the interactor's flow for the same span, passed through unchanged.
        return StatisticsPerPeriodItem(
            range = range,
            startDate = startDate,
            endDate = endDate,
            dailyGoals = dailyGoals,
            yAxisValues = yAxisValues,
            goalAchievedInfo = goalAchievedInfo,
            summaryInfo = summaryInfo,
            workoutsAmount = historyActivitiesCompletedInteractor(startDate, endDate),
        )
    }

    /**
     * Pads the source items to exactly one chart point per slot from startDate to endDate,
     * stepping with nextDate. It emits only after the source, goalType, units and the plan goals
     * nearest startDate have all emitted, and it stays null before that.
     */
    private fun <T> createGoalPeriodItemsFlow(
        flow: Flow<List<T>>,
        toItem: (T, Units, GoalType) -> StatisticsDailyGoalPeriodItem,
        startDate: LocalDate,
        endDate: LocalDate,
        nextDate: LocalDate.() -> LocalDate,
    ): StateFlow<PersistentList<StatisticsDailyGoalPeriodItem>?> {
        return combine(
            flow = flow,
            flow2 = goalType,
            flow3 = units,
            flow4 = nearestPlanGoalsInteractor(startDate)
        ) { items, goalType, units, planGoals ->
            val currentItems = items.map { daily -> toItem(daily, units, goalType) }
            // Lazy, so the plan goal is read only when a slot has no data and no neighbouring item
            // supplies a goal. It is null when there are no plan goals.
            val nearestPlanGoal by lazy {
                planGoals?.let {
                    when (goalType) {
                        // Time and Distance goals are read through .value, while the count metrics
                        // are widened to Double to match.
                        GoalType.Time -> planGoals.time.value
                        GoalType.Steps -> planGoals.steps.toDouble()
                        GoalType.Distance -> planGoals.distance.value
                        GoalType.Calories -> planGoals.calories.toDouble()
                    }
                }
            }

            val results = persistentListOf<StatisticsDailyGoalPeriodItem>().builder()
            var date = startDate
            // The upper bound is inclusive, so the endDate slot is filled too.
            while (date <= endDate) {
                // An exact date match wins. Otherwise the gap becomes an Empty point whose goal
                // comes from the last earlier item in list order, then the first later one, then
                // the plan goal, then 0. For example, with data on days 1 and 5, days 2 to 4 take
                // the goal of day 1.
                val item = currentItems.firstOrNull { it.date == date } ?: run {
                    val previousGoal = currentItems.lastOrNull { it.date.isBefore(date) }
                    val nextGoal = currentItems.firstOrNull { it.date.isAfter(date) }
                    val maxValue = previousGoal?.goal
                        ?: nextGoal?.goal
                        ?: nearestPlanGoal
                        ?: 0.0
                    StatisticsDailyGoalPeriodItem.Empty(
                        date = date,
                        goal = maxValue
                    )
                }
                results.add(item)
                date = date.nextDate()
            }
            results.build()
        }.flowOn(Dispatchers.Default)
            .stateIn(
                scope = cardsScope,
                started = SharingStarted.Eagerly,
                initialValue = null
            )
    }

    /**
     * Day and Week compare day-level summaries, while Month compares month-level ones. Year throws
     * IllegalStateException through error(), so callers must keep it out.
     */
    private fun getSummaryGoalsFlow(
        range: PeriodRange,
        startDate: LocalDate,
        endDate: LocalDate,
    ) = when (range) {
        PeriodRange.Day,
        PeriodRange.Week -> summaryHistoryGoalsInteractor(
            startDate = startDate,
            endDate = endDate,
            summaryPeriod = SummaryHistoryGoal.SummaryPeriod.Day,
        )
        PeriodRange.Month -> summaryHistoryGoalsInteractor(
            startDate = startDate,
            endDate = endDate,
            summaryPeriod = SummaryHistoryGoal.SummaryPeriod.Month,
        )
        PeriodRange.Year -> error("Year not supported for statistics percentage")
    }

    /**
     * Forwards any key-value pairs as event parameters under a fixed event name.
     */
    fun trackGraphButtonClick(vararg params: Pair<String, Any?>) {
        analyticsTracker.trackEvent(
            eventName = "activity__graph_button__click",
            params = *params
        )
    }

    /**
     * Largest positive goal value of the selected metric in the list. Zeros are dropped and an
     * empty result gives 0f, so 0 means no usable goal.
     */
    private fun findMaxGoalValue(list: List<SummaryHistoryGoal>, goalType: GoalType) = list
        .map {
            when (goalType) {
                GoalType.Steps -> it.steps.toFloat()
                GoalType.Distance -> it.distance.value.toFloat()
                GoalType.Calories -> it.calories.toFloat()
                GoalType.Time -> it.time.value.toFloat()
            }
        }
        .filter { it > 0 }
        .ifEmpty { null }
        ?.max() ?: 0f
}
