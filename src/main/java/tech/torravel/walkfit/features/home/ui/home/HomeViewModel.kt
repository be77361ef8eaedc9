/*
 * Drives the home screen as an MVI view model: it watches user, step-goal, streak, award,
 * challenge, workout, alert and integration data and turns each change into one immutable
 * HomeState.Data. The SetUp event, sent from init, wires most of the reactive flows. Their
 * combined values come back as HomeEvent.DataUpdated, and handleEvent builds the header and the
 * ordered item list from that event. A mutable selectedDateFlow is shared state: calendar and
 * pager events change it, a date rollover resets it, and the workout and quote flows for the
 * chosen day re-query whenever it changes. UI events either update that shared state, launch
 * background work (analytics, syncs, saving flags) or send one-shot HomeEffect navigation
 * commands.
 */
package tech.torravel.walkfit.features.home.ui.home

import androidx.compose.runtime.Stable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.utils.VibrationManager
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.analytics.models.BooleanAction
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.core_android.NetworkStateManager
import tech.torravel.fitapps_core_android.data_store.saveNonNullValue
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.history.daily_goals.interactors.intraday.SyncHistoryDailyGoalsInteractor
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.streaks.models.StreakDayInfo
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.awards.interactors.GetNotShownAwardsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.GetTodayPossibleNewStreakAwardInteractorImpl
import tech.torravel.walkfit.domain_impl.battery.interactors.IsNeedToShowBatteryOptimizationAlertInteractorImpl
import tech.torravel.walkfit.domain_impl.battery.interactors.IsNeedToShowBatteryOptimizationDialogInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveChallengesProgressMapInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayRecommendedChallengeTypesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetLatestWorkoutActivityByDateAndCategoryIdInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetLatestWorkoutActivityByDateInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetProgressDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.integrations.interactors.integrations.GetSelectedIntegrationInteractorImpl
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetDailyQuoteInteractorImpl
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsPersonalPlanButtonAnimationShownInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetBestStreakDurationFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetCurrentStreakDurationInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreaksBadgeAnimationShownInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetWasStreaksScreenOpenedInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetWeeklyProgressInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetDayPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.IsWearOSAppOutdatedInteractorImpl
import tech.torravel.walkfit.domain_impl.wear.interactors.OpenWearAppInPlayStoreInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.IsNeedToShowWidgetsNewBadgeInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetDisplayPlanPositionInCategoryInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsNeedToShowCongratsReachedLevelInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetNextWorkoutInProgramInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetTrainingPlanWithWorkoutExternalFlowInteractorImpl
import tech.torravel.walkfit.features.home.ui.home.model.DailyGoalBadgeState
import tech.torravel.walkfit.features.home.ui.home.model.HomeEffect
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeState
import tech.torravel.walkfit.models.awards.AwardType
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.history.daily_goals.ProgressHistoryDailyGoal
import tech.torravel.walkfit.models.integrations.Integration
import tech.torravel.walkfit.models.motivation.MotivationQuote
import tech.torravel.walkfit.models.other.DayPeriod
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.workout.TrainingPlanWithWorkoutExternal
import tech.torravel.walkfit.domain_impl.tools.interactors.IsIgnoringBatteryOptimizationsInteractorImpl

/**
 * Holds the home screen's state, events and effects. Most interactors are injected as concrete
 * implementation classes, and a few are exposed as internal so other code in the module can reach
 * them. The state starts as HomeState.Loading and stays that way until the first DataUpdated event
 * arrives, which needs every flow combined in SetUp to emit at least once.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@Stable
@HiltViewModel
internal class HomeViewModel @Inject constructor(
    internal val analyticsTracker: AppAnalyticsTracker,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val getTrainingPlanWithWorkoutExternalFlowInteractor: GetTrainingPlanWithWorkoutExternalFlowInteractorImpl,
    private val getLatestWorkoutActivityByDateAndCategoryIdInteractor: GetLatestWorkoutActivityByDateAndCategoryIdInteractorImpl,
    private val getLatestWorkoutActivityByDateInteractor: GetLatestWorkoutActivityByDateInteractorImpl,
    private val getNextWorkoutInProgramInteractor: GetNextWorkoutInProgramInteractorImpl,
    internal val currentLocalDateProvider: CurrentLocalDateProvider,
    internal val networkStateManager: NetworkStateManager,
    private val enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor,
    private val isNeedToShowCongratsReachedLevelInteractor: IsNeedToShowCongratsReachedLevelInteractorImpl,
    isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor: IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl,
    internal val getProgressDailyGoalsByPeriodInteractor: GetProgressDailyGoalsByPeriodInteractorImpl,
    isPersonalPlanButtonAnimationShownInteractor: IsPersonalPlanButtonAnimationShownInteractorImpl,
    private val getDisplayPlanPositionInCategoryInteractor: GetDisplayPlanPositionInCategoryInteractorImpl,
    internal val getDailyQuoteInteractor: GetDailyQuoteInteractorImpl,
    private val getLastMotivationShownDateInteractor: GetLastMotivationShownDateInteractorImpl,
    private val getCurrentStreakDurationInteractor: GetCurrentStreakDurationInteractorImpl,
    private val getBestStreakDurationFlowInteractor: GetBestStreakDurationFlowInteractorImpl,
    private val getWasStreaksScreenOpenedInteractor: GetWasStreaksScreenOpenedInteractorImpl,
    private val canAchieveNewStreakTodayInteractor: GetTodayPossibleNewStreakAwardInteractorImpl,
    private val getStreaksBadgeAnimationShownInteractor: GetStreaksBadgeAnimationShownInteractorImpl,
    private val getNotShownAwardsFlowInteractor: GetNotShownAwardsFlowInteractorImpl,
    getWeeklyProgressInteractor: GetWeeklyProgressInteractorImpl,
    private val getTodayRecommendedChallengeTypesInteractor: GetTodayRecommendedChallengeTypesInteractorImpl,
    private val getTodayActiveChallengesProgressMapInteractor: GetTodayActiveChallengesProgressMapInteractorImpl,
    private val getDayPeriodInteractor: GetDayPeriodInteractorImpl,
    internal val vibrationManager: VibrationManager,
    private val isNeedToShowWidgetsNewBadgeInteractor: IsNeedToShowWidgetsNewBadgeInteractorImpl,
    internal val isNeedToShowBatteryOptimizationDialogInteractor: IsNeedToShowBatteryOptimizationDialogInteractorImpl,
    private val isNeedToShowBatteryOptimizationAlertInteractor: IsNeedToShowBatteryOptimizationAlertInteractorImpl,
    private val isIgnoringBatteryOptimizationInteractor: IsIgnoringBatteryOptimizationsInteractorImpl,
    private val isWearOSAppOutdatedInteractor: IsWearOSAppOutdatedInteractorImpl,
    internal val syncHistoryDailyGoalsInteractor: SyncHistoryDailyGoalsInteractor,
    internal val openWearAppInPlayStoreInteractor: OpenWearAppInPlayStoreInteractorImpl,
    private val getSelectedIntegrationInteractor: GetSelectedIntegrationInteractorImpl,
    internal val getDailyGoalProgressIncreaseByWorkoutIdInteractor: GetDailyGoalProgressIncreaseByWorkoutIdInteractorImpl,
    internal val remoteConfigsProvider: RemoteConfigsProvider,
    dispatcher: CoroutineDispatcher
) : MviViewModel<HomeState, HomeEvent, HomeEffect>(
    initialState = HomeState.Loading,
    dispatcher = dispatcher,
) {
    // Emits whether the one-time training plan sync has finished successfully. When no workout
    // exists, a true value turns the workout card into an error card; null or false shows no card.
    internal val oneTimeSyncWorkFinishedFlow =
        isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor()

    // Makes sure the "daily motivation shown" analytics event fires once per screen load.
    // ItemListScroll sets it to true and ScreenLoaded resets it to false.
    private var dailyMotivationTracked = false

    // Stays null until the first LifecycleStateChanged event. The awards pipeline filters out
    // nulls, so it sends nothing before the screen reports a lifecycle state.
    private val lifecycleStateFlow = MutableStateFlow<Lifecycle.State?>(null)

    // Shared so that trackDayLoad and the SetUp combine read the same upstream. It starts null and
    // only begins collecting once there is a subscriber, so every reader skips the null with
    // filterNotNull.
    private val weeklyProgressFlow = getWeeklyProgressInteractor()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // Bundles what belongs to the chosen day, so the main combine gets it as one slot instead of
    // three.
    data class SelectedDayInfo(
        val workoutData: HomeEvent.DataUpdated.WorkoutData?,
        val motivationQuote: MotivationQuote?,
        val selectedDate: LocalDate,
    )

    // Last sync launched by TryAgainToLoadProgramWorkoutClick. Its isActive flag stops a second
    // sync from starting and marks the workout error card as retrying while the state is being
    // built.
    private var syncJob: Job? = null

    // Its updates flow feeds isPersonalPlanButtonAnimationShown into the main combine.
    private val personalPlanAnimationShownStore =
        isPersonalPlanButtonAnimationShownInteractor()

    // Starts on the current date. CalendarDayClick and DailyGoalPageChanged change it through
    // changeSelectedDay, and SetUp resets it to today whenever the date provider emits a new day.
    internal val selectedDateFlow = MutableStateFlow(currentLocalDateProvider.dateFlow.value)

    // For each selected date, looks up the next program workout. When the date changes,
    // flatMapLatest cancels the inner flows for the old date, so a late result for a date that is
    // no longer selected is not emitted. With Eagerly it starts collecting at construction and
    // holds null until the first result.
    internal val selectedDayFlow = selectedDateFlow.flatMapLatest { selectedDate ->
        getNextWorkoutInProgramInteractor(selectedDate).flatMapLatest { trainingPlanWithWorkoutExternal ->
            if (trainingPlanWithWorkoutExternal != null) {
                // When a plan exists, the result is a NextWorkout that keeps updating as
                // progress-increase config or plan position changes.
                getNextWorkoutDataFlow(trainingPlanWithWorkoutExternal, selectedDate)
            } else {
                // No workout for the date gives null, which DataUpdated renders either as the sync
                // error card or as no workout card.
                flowOf(null)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Exposes just the workout of the selected day as a StateFlow, so StartTodayWorkoutClick can
    // read it synchronously through value. It is null while selectedDayFlow is null.
    internal val selectedDayWorkoutFlow = flow {
        // A null WorkoutData maps to a null workout, so the click handler returns early in that
        // case.
        selectedDayFlow.collect { workoutData -> emit(workoutData?.workout) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Fetches the quote for each selected date. runCatching turns a thrown lookup into null, so a
    // failing quote hides the quote item instead of ending the flow.
    internal val selectedDayQuoteFlow = selectedDateFlow
        .map { selectedDate -> runCatching { getDailyQuoteInteractor.getDailyQuote(selectedDate) } }
        .map { quoteResult -> quoteResult.getOrNull() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Reduces the selected day's quote to its type, or null when there is no quote.
    private val selectedDayQuoteIdFlow = flow {
        selectedDayQuoteFlow.collect { quote -> emit(quote?.type) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Set to true while a pull-to-refresh sync runs and back to false when it ends. It feeds
    // isAlertShown in DataUpdated, so each change rebuilds the state.
    internal val alertShownFlow = MutableStateFlow(false)

    // Kotlin runs property initializers and init blocks in declaration order, so every flow
    // declared above already exists when SetUp is sent.
    init {
        sendEvent(HomeEvent.SetUp)
    }

    // Builds the NextWorkout data for one plan and date. The result re-emits when the remote
    // progress-increase switch flips, when the progress increase changes, or when the plan's
    // displayed position changes.
    private fun getNextWorkoutDataFlow(
        trainingPlanWithWorkoutExternal: TrainingPlanWithWorkoutExternal,
        date: LocalDate,
    ): Flow<HomeEvent.DataUpdated.WorkoutData> {
        // Captured once per call, because selectedDayFlow calls this method again each time the
        // upstream plan changes.
        val workout = trainingPlanWithWorkoutExternal.workout
        // Reads the remote config switch. flatMapLatest swaps between the live progress-increase
        // flow and a constant null whenever the switch changes.
        val workoutProgressFlow = remoteConfigsProvider
            .getRemoteConfigValue { remoteConfigs -> remoteConfigs.isWorkoutProgressIncreaseEnabled }
            .flatMapLatest { isEnabled ->
                if (isEnabled) {
                    // The lambda supplies the workout's estimated steps to the interactor for the
                    // given date.
                    getDailyGoalProgressIncreaseByWorkoutIdInteractor(date) { workout.estimatedSteps }
                } else {
                    // With the switch off, progressIncrease stays null in the resulting
                    // NextWorkout.
                    flowOf(null)
                }
            }
        // Pairs the plan's position in its category with the workout. Only the position is used
        // below.
        val planInCategoryFlow =
            getDisplayPlanPositionInCategoryInteractor.getPositionInCategory(trainingPlanWithWorkoutExternal.plan)
                .map { position -> position to trainingPlanWithWorkoutExternal.workout }

        // The plan position flow holds back the first emission until it emits, and it re-emits
        // the item on each change. A plan missing from its category counts as position 0.
        return combine(workoutProgressFlow, planInCategoryFlow) { progressIncrease, (position, _) ->
            HomeEvent.DataUpdated.WorkoutData.NextWorkout(
                trainingPlanWithWorkoutExternal.workout,
                progressIncrease,
                position ?: 0,
            )
        }
    }

    // Logs "main__day__load" for the selected day. It reads today and the selected date, and it
    // waits until weekly progress is available so it can attach that day's award type.
    internal suspend fun trackDayLoad() {
        val today = currentLocalDateProvider.dateFlow.first()
        val selectedDate = selectedDateFlow.first()
        // Negative when the selected day is in the past. For example, today 2024-05-10 and
        // selected 2024-05-08 gives -2, and selecting today gives 0.
        val dayLag = ChronoUnit.DAYS.between(today, selectedDate)
        // Suspends until weekly progress has a non-null value. A day with no entry or no award
        // gives null, and then "type" is left out.
        val dayType = weeklyProgressFlow
            .filterNotNull()
            .map { weeklyProgress ->
                weeklyProgress.find { it.day == selectedDate }?.awardType?.key
            }
            .first()

        // "day_lag" is always sent as a Long. "type" is added only when the selected day carries
        // an award key.
        val params = mutableMapOf<String, Any>("day_lag" to dayLag)
        if (dayType != null) {
            params["type"] = dayType
        }
        analyticsTracker.trackEvent("main__day__load", params)
    }

    // Dispatches each HomeEvent. SetUp builds the long-lived pipelines, DataUpdated rebuilds the
    // whole state, and the rest handle user actions by changing shared flows, launching background
    // work or sending effects.
    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is HomeEvent.SetUp -> {
                // Uses the array overload of combine because there are twenty sources. No value is
                // produced until each of them has emitted once, and after that any single change
                // produces a full new DataUpdated. The lambda reads the values by index, so the
                // order of the arguments must match the casts below: for example, index 10 is the
                // best streak and index 9 is the date.
                combine(
                    getUserFlowInteractor().filterNotNull(),
                    currentLocalDateProvider.dateFlow
                        .flatMapLatest { today ->
                            getProgressDailyGoalsByPeriodInteractor(today.minusDays(2), today)
                        },
                    selectedDateFlow.flatMapLatest { selectedDate ->
                        combine(selectedDayFlow, selectedDayQuoteFlow) { workoutData, quote ->
                            SelectedDayInfo(
                                workoutData = workoutData,
                                motivationQuote = quote,
                                selectedDate = selectedDate,
                            )
                        }
                    },
                    personalPlanAnimationShownStore.updates,
                    getCurrentStreakDurationInteractor.observeCurrentStreakDuration(),
                    getWasStreaksScreenOpenedInteractor().updates,
                    canAchieveNewStreakTodayInteractor.observeTodayPossibleNewStreakAward(),
                    getStreaksBadgeAnimationShownInteractor().updates,
                    weeklyProgressFlow.filterNotNull(),
                    currentLocalDateProvider.dateFlow,
                    getBestStreakDurationFlowInteractor(),
                    getTodayRecommendedChallengeTypesInteractor().flowOn(Dispatchers.Default),
                    getTodayActiveChallengesProgressMapInteractor(),
                    oneTimeSyncWorkFinishedFlow,
                    getDayPeriodInteractor(),
                    isNeedToShowWidgetsNewBadgeInteractor(),
                    isNeedToShowBatteryOptimizationAlertInteractor(),
                    alertShownFlow,
                    isWearOSAppOutdatedInteractor.observeIsOutdated(),
                    getSelectedIntegrationInteractor.getSelectedIntegrationFlow(),
                ) { values ->
                    val selectedDayInfo = values[2] as SelectedDayInfo
                    // Any flow whose value doesn't match its cast type throws here. Adding or
                    // reordering a source means updating every index below.
                    HomeEvent.DataUpdated(
                        user = values[0] as User,
                        dailyGoals = values[1] as List<ProgressHistoryDailyGoal>,
                        isPersonalPlanButtonAnimationShown = values[3] as Boolean,
                        motivationQuote = selectedDayInfo.motivationQuote,
                        currentStreakDuration = values[4] as Int,
                        bestStreakDuration = values[10] as Int,
                        isStreaksScreenOpened = values[5] as Boolean,
                        possibleStreakAwardType = values[6] as AwardType.StreakAwardType?,
                        isStreaksBadgeAnimationShown = values[7] as Boolean,
                        weeklyProgress = values[8] as List<StreakDayInfo>,
                        today = values[9] as LocalDate,
                        recommendedChallengeTypes = values[11] as Set<ChallengeType>,
                        challengesProgressMap = values[12] as Map<ChallengeType, ChallengeProgress>,
                        isOneTimeSyncFinished = values[13] as Boolean?,
                        dayPeriod = values[14] as DayPeriod,
                        isNeedToShowWidgetsNewBadge = values[15] as Boolean,
                        isNeedToShowBatteryOptimizationAlert = values[16] as Boolean,
                        isAlertShown = values[17] as Boolean,
                        isWearOSAppOutdated = values[18] as Boolean,
                        selectedIntegration = values[19] as Integration?,
                        selectedDate = selectedDayInfo.selectedDate,
                        workoutData = selectedDayInfo.workoutData,
                    )
                }
                    .collectFlow()

                // Pairs the pending awards with the screen's lifecycle state. The buffers drop
                // older items, so only the newest award list and the newest pairing are kept. The
                // one-second debounce waits for quiet before emitting, which avoids a burst of
                // award screens. Because the lifecycle is part of the combine, awards that arrived
                // while the screen was paused are emitted again when it resumes.
                combine(
                    getNotShownAwardsFlowInteractor()
                        .flowOn(Dispatchers.Default)
                        .buffer(0, BufferOverflow.DROP_OLDEST),
                    lifecycleStateFlow.filterNotNull(),
                ) { awards, lifecycleState ->
                    HomeEvent.NewUnlockedAwardsInfoChanged(awards, lifecycleState)
                }
                    .debounce(1.seconds)
                    .buffer(0, BufferOverflow.DROP_OLDEST)
                    .filterNotNull()
                    .collectFlow()

                // distinctUntilChanged followed by filter emits only when the flag changes to
                // true. For example, false, true, true, false, true gives two
                // ShowCongratsCompleteLevel events.
                collectEvents(
                    { HomeEvent.ShowCongratsCompleteLevel },
                    isNeedToShowCongratsReachedLevelInteractor.prefsManager.isNeedToShowCongratsReachedLevel.updates
                        .distinctUntilChanged()
                        .filter { it },
                )

                // On each new day from the provider, the selection jumps to that day, so a
                // selection left over from yesterday doesn't survive midnight. This write doesn't
                // go through changeSelectedDay, so it neither tracks nor syncs.
                viewModelScope.launch {
                    currentLocalDateProvider.dateFlow.collect { today ->
                        selectedDateFlow.value = today
                    }
                }
            }

            is HomeEvent.ScreenLoaded -> {
                // Allows the daily motivation "show" event to be tracked again after each load.
                dailyMotivationTracked = false
                // trackDayLoad may suspend until weekly progress arrives, so it runs in a
                // transaction and doesn't block event handling.
                launchTransaction {
                    trackDayLoad()
                }
            }

            is HomeEvent.DataUpdated -> {
                // Rebuilds the entire screen state from one event. The header, the alert flag and
                // an ordered item list are made in this order: goal pager, battery alert, Wear OS
                // alert, workout card, challenges, quote.
                val homeData = HomeState.Data(
                    HomeState.Data.Header(
                        event.user.name,
                        event.weeklyProgress.map { info ->
                            StreakDayInfoItem(
                                info.day,
                                info.progress,
                                info.hasValidHistory,
                                info.day == event.today,
                                info.day == event.selectedDate,
                                info.awardType != null,
                                info.isRestDay,
                                info.isStreak,
                            )
                        }.toPersistentList(),
                        event.currentStreakDuration.takeIf { event.bestStreakDuration > 0 },
                        event.isNeedToShowWidgetsNewBadge,
                    ),
                    event.isAlertShown,
                    buildList<HomeScreenItem> {
                        // When the goals query returns nothing, the pager still gets one page, an
                        // empty goal for today.
                        val goalsForPeriod = event.dailyGoals.takeIf { progressList ->
                            progressList.isNotEmpty()
                        } ?: listOf(
                            ProgressHistoryDailyGoal.createEmpty(event.today)
                        )

                        // Supplies the calories, distance and time details for the selected date.
                        // A date outside the queried range gets an empty goal for that date.
                        val selectedDayGoal = goalsForPeriod.find { progress ->
                            progress.date == event.selectedDate
                        } ?: ProgressHistoryDailyGoal.createEmpty(event.selectedDate)

                        // Each goal becomes a page. The list is reversed, so the last goal
                        // returned becomes the first page.
                        add(
                            HomeScreenItem.DailyGoalProgressPager(
                                goalsForPeriod
                                    .mapIndexed { _, progress ->
                                        val integration = event.selectedIntegration

                                        // Today without a connected integration gets a
                                        // MissingDataSource page. A null integration and a
                                        // disconnected one are treated the same, because the check
                                        // compares with true.
                                        val item = when {
                                            // Today's data has no connected source to come from
                                            progress.date == event.today &&
                                                integration?.connected != true -> {
                                                HomeScreenItem.DailyGoalProgressPager.DailyGoalItem.MissingDataSource(
                                                    progress.date,
                                                )
                                            }

                                            else -> {
                                                // Streak details come from the weekly progress entry
                                                // for the same day, if one exists.
                                                val dayInfo = event.weeklyProgress
                                                    .find { it.day == progress.date }
                                                val notifiedAwardType = dayInfo?.awardType
                                                val isBadgeAnimationShown = event.isStreaksBadgeAnimationShown
                                                val possibleAwardType = event.possibleStreakAwardType
                                                // Precedence: an award already recorded on that day
                                                // wins and is shown as achieved. For today only, a
                                                // possible award comes next and is shown as not
                                                // achieved. Then a rest day, then no badge. For
                                                // example, today with no recorded award, a possible
                                                // award and a rest day shows the possible award. The
                                                // animation flag is the inverse of "badge animation
                                                // shown".
                                                val streakAward =
                                                    if (notifiedAwardType != null) {
                                                        DailyGoalBadgeState.StreakAward(
                                                            notifiedAwardType,
                                                            true,
                                                            !isBadgeAnimationShown,
                                                        )
                                                    } else if (progress.date == event.today) {
                                                        if (possibleAwardType != null) {
                                                            DailyGoalBadgeState.StreakAward(
                                                                possibleAwardType,
                                                                false,
                                                                !isBadgeAnimationShown,
                                                            )
                                                        } else if (dayInfo?.isRestDay == true) {
                                                            DailyGoalBadgeState.RestDay
                                                        } else {
                                                            null
                                                        }
                                                    } else if (dayInfo?.isRestDay == true) {
                                                        DailyGoalBadgeState.RestDay
                                                    } else {
                                                        null
                                                    }

                                                // For today this branch is only reached with a
                                                // connected integration, so today's page always
                                                // carries its source. Every other day gets null.
                                                val dataSource = if (
                                                    progress.date == event.today &&
                                                    integration != null
                                                ) {
                                                    integration.source
                                                } else {
                                                    null
                                                }

                                                HomeScreenItem.DailyGoalProgressPager.DailyGoalItem.Steps(
                                                    progress.date,
                                                    progress.steps,
                                                    progress.stepsGoal,
                                                    streakAward,
                                                    dataSource,
                                                )
                                            }
                                        }

                                        item
                                    }
                                    .reversed()
                                    .toPersistentList(),
                                event.dayPeriod,
                                HomeScreenItem.DailyGoalProgressPager.SelectedDayInfo(
                                    event.selectedDate,
                                    selectedDayGoal.calories,
                                    selectedDayGoal.caloriesGoal,
                                    selectedDayGoal.distance,
                                    selectedDayGoal.distanceGoal,
                                    selectedDayGoal.time,
                                    selectedDayGoal.timeGoal,
                                    event.user.units,
                                ),
                            )
                        )

                        if (event.isNeedToShowBatteryOptimizationAlert) {
                            add(
                                HomeScreenItem.Alert(
                                    HomeScreenItem.Alert.AlertType.BatteryOptimization,
                                )
                            )
                        }

                        if (event.isWearOSAppOutdated) {
                            add(
                                HomeScreenItem.Alert(
                                    HomeScreenItem.Alert.AlertType.OutdatedWearOSApp,
                                )
                            )
                        }

                        // Workout card: data when the selected day has a workout, an error card
                        // when there is none but the one-time sync has finished, and otherwise no
                        // card.
                        val workoutData = event.workoutData
                        val todayWorkoutItem = if (workoutData != null) {
                            val workout = workoutData.workout
                            HomeScreenItem.TodayWorkout.Data(
                                workout.name,
                                when (workout.position % 4) {
                                    1 -> 2131232277
                                    2 -> 2131232279
                                    3 -> 2131232281
                                    else -> 2131232278
                                },
                                workout.predictedTime,
                                when (workoutData) {
                                    is HomeEvent.DataUpdated.WorkoutData.Completed -> {
                                        HomeScreenItem.TodayWorkout.Data.State.Completed
                                    }

                                    is HomeEvent.DataUpdated.WorkoutData.NextWorkout -> {
                                        // A not-yet-done workout on a day other than today is
                                        // shown as overdue.
                                        if (event.selectedDate == event.today) {
                                            HomeScreenItem.TodayWorkout.Data.State.Default
                                        } else {
                                            HomeScreenItem.TodayWorkout.Data.State.Overdue
                                        }
                                    }
                                },
                                workoutData.progressIncrease,
                            )
                        } else if (event.isOneTimeSyncFinished == true) {
                            // The first argument reports whether a retry sync is still running.
                            // The error type is chosen from network availability at the moment the
                            // state is built.
                            HomeScreenItem.TodayWorkout.Error(
                                syncJob?.isActive == true,
                                if (networkStateManager.isNetworkAvailable()) {
                                    HomeScreenItem.TodayWorkout.Error.Type.UnknownError
                                } else {
                                    HomeScreenItem.TodayWorkout.Error.Type.NetworkError
                                },
                            )
                        } else {
                            null
                        }
                        if (todayWorkoutItem != null) {
                            add(todayWorkoutItem)
                        }

                        // The title is added only when at least one challenge is recommended.
                        // Items follow in the set's iteration order.
                        if (event.recommendedChallengeTypes.isNotEmpty()) {
                            add(HomeScreenItem.ChallengesTitle)

                            val localChallenges = event.recommendedChallengeTypes
                            addAll(
                                localChallenges.mapIndexed { index: Int, challengeType: ChallengeType ->
                                    val isFirst = index == 0
                                    // With a single challenge, that item is both first and last.
                                    val isLast = index == localChallenges.size - 1
                                    HomeScreenItem.ChallengeItem(
                                        challengeType,
                                        event.challengesProgressMap[challengeType],
                                        isFirst,
                                        isLast
                                    )
                                }
                            )
                        }

                        // The quote item always comes last. A missing or failed quote leaves it
                        // out.
                        event.motivationQuote?.let { quote ->
                            add(
                                HomeScreenItem.DailyMotivationQuote(quote)
                            )
                        }
                    }.toPersistentList(),
                )

                // Replaces the whole previous state, including Loading, with the freshly built
                // data.
                changeState { homeData }
            }

            is HomeEvent.CalendarDayClick -> {
                // Goes through changeSelectedDay, so clicking the day that is already selected
                // does nothing.
                changeSelectedDay(event.info.representedDay)
            }

            is HomeEvent.TryAgainToLoadProgramWorkoutClick -> {
                // Retries only with a network connection, and only when no earlier retry is still
                // active, so repeated taps can't stack syncs.
                if (networkStateManager.isNetworkAvailable()) {
                    if (syncJob?.isActive != true) {
                        syncJob = launchTransaction {
                            enqueueSyncTrainingPlansWorkerInteractor(SyncTrainingPlansRequestPriority.HIGH, true)
                        }
                    }
                }
            }

            is HomeEvent.ShowCongratsCompleteLevel -> {
                sendEffect(HomeEffect.OpenCongratsReachedLevelDialog)
            }

            is HomeEvent.CompletedWorkoutClick -> {
                analyticsTracker.trackEventWithParams("main__completed_workout__click")
            }

            is HomeEvent.StartTodayWorkoutClick -> {
                launchTransaction {
                    // Reads the current snapshot of the selected day's workout. With no workout
                    // the transaction ends and no effect is sent.
                    val workout = selectedDayWorkoutFlow.value ?: return@launchTransaction
                    sendEffect(
                        HomeEffect.OpenWorkoutPreviewScreen(
                            workout.trainingPlanId,
                            workout.id,
                            workout.position,
                        )
                    )
                    // The battery dialog is checked only after the preview effect has been sent.
                    if (isNeedToShowBatteryOptimizationDialogInteractor()) {
                        sendEffect(HomeEffect.OpenBatteryOptimizationDialog)
                    }
                }
            }

            is HomeEvent.DailyMotivationClick -> {
                // Tracking runs in the background. The bottom sheet effect is sent right away,
                // without waiting for it.
                launchTransaction {
                    analyticsTracker.trackEventWithParams("main__daily_motivation__click")
                }
                sendEffect(HomeEffect.OpenQuoteBottomSheet(event.quote))
            }

            is HomeEvent.LifecycleStateChanged -> {
                // Awards are shown only while the screen is at least resumed
                lifecycleStateFlow.value = event.state
            }

            is HomeEvent.ItemListScroll -> {
                // The key test checks whether the "daily_motivation" item is among the reported
                // keys. The flag is set before the work is launched, so further scroll events
                // during the same load can't track again.
                if (
                    !dailyMotivationTracked &&
                    ("daily_motivation" in event.itemKeys)
                ) {
                    dailyMotivationTracked = true

                    launchTransaction {
                        analyticsTracker.trackEventWithParams("main__daily_motivation__show")
                        // The quote counts as shown today once it has been scrolled into view.
                        getLastMotivationShownDateInteractor().save(currentLocalDateProvider.dateFlow.value)
                    }
                }
            }

            is HomeEvent.StreaksDetailsClick -> {
                analyticsTracker.trackEventWithParams("main__streaks__click")
                sendEffect(HomeEffect.OpenStreaksDetailsScreen)
            }

            is HomeEvent.StreaksBadgeClick -> {
                // The same analytics event is sent for both badge states, with "state" set to
                // "unlocked" or "locked".
                val streakBadgeState = if (event.isUnlocked) "unlocked" else "locked"
                analyticsTracker.trackEventWithParams(
                    "main__pedometer_badge__click",
                    "state" to streakBadgeState,
                )
                // An unlocked badge opens the award for the event's date without confetti. A
                // locked one opens the locked preview for its type only.
                val effect = if (event.isUnlocked) {
                    HomeEffect.OpenUnlockedAwardScreen(
                        source = "main_screen",
                        date = event.date,
                        type = event.awardType,
                        showConfetti = false,
                    )
                } else {
                    HomeEffect.OpenLockedAwardScreen(
                        event.awardType,
                    )
                }
                sendEffect(effect)
                // Either click marks the streak badge animation as shown. The next state build
                // then passes false for its animation flag.
                launchTransaction {
                    getStreaksBadgeAnimationShownInteractor().saveNonNullValue(true)
                }
            }

            is HomeEvent.NewUnlockedAwardsInfoChanged -> {
                // Events that arrive while the screen is below RESUMED are ignored. The combined
                // flow sends them again once the lifecycle reaches RESUMED.
                when {
                    event.lifecycleState.isAtLeast(Lifecycle.State.RESUMED) -> {
                        // Every award not shown yet counts.
                        val unlockedAwards = event.notShownAwards

                        when {
                            // Several awards open one multi-award screen, one award opens its own
                            // screen dated today with confetti, and an empty list does nothing.
                            unlockedAwards.size > 1 -> sendEffect(
                                HomeEffect.OpenUnlockedMultipleAwardsScreen(
                                    types = ArrayList(unlockedAwards),
                                )
                            )

                            unlockedAwards.size == 1 -> {
                                val award = unlockedAwards.first()
                                sendEffect(
                                    HomeEffect.OpenUnlockedAwardScreen(
                                        award,
                                        currentLocalDateProvider.dateFlow.value,
                                        "award_achieved",
                                        true,
                                    )
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }

            is HomeEvent.ChallengeCardClick -> {
                analyticsTracker.trackEventWithParams(
                    "main__challenge__click",
                    "challenge_name" to event.challengeType.key,
                )
                val currentDate = currentLocalDateProvider.dateFlow.value
                val challengeType = event.challengeType
                // Non-special challenges always open their preview. A special one opens its
                // preview only if it is available on the current date, and otherwise the challenge
                // list opens.
                val effect = if (
                    challengeType !is ChallengeType.Special ||
                    challengeType.isAvailable(currentDate)
                ) {
                    HomeEffect.OpenChallengePreview(challengeType)
                } else {
                    HomeEffect.OpenChallenges
                }
                sendEffect(effect)
            }

            is HomeEvent.SeeAllChallengesClick -> {
                analyticsTracker.trackEventWithParams("main__see_more_challenges__click")
                sendEffect(HomeEffect.OpenChallenges)
            }

            is HomeEvent.RestDayBadgeClick -> {
                analyticsTracker.trackEventWithParams("main__pedometer_rest_day__click")
                sendEffect(HomeEffect.OpenRecoveringDaySheet)
            }

            is HomeEvent.ProfileClick -> {
                sendEffect(HomeEffect.OpenProfileScreen)
            }

            is HomeEvent.DailyGoalPageChanged -> {
                changeSelectedDay(event.item.date)
            }

            is HomeEvent.BatteryOptimizationRequestResultReceived -> {
                // Checks the result of the system request right after it returns. Analytics
                // records YES or NO, and only success shows a toast.
                val isOptimizationIgnored = isIgnoringBatteryOptimizationInteractor()
                val successParam = if (isOptimizationIgnored) {
                    BooleanAction.YES
                } else {
                    BooleanAction.NO
                }
                analyticsTracker.trackEventWithParams(
                    "main__battery_optimization_update__click",
                    "success" to successParam.key,
                )
                if (isOptimizationIgnored) {
                    sendEffect(
                        HomeEffect.ShowSuccessToast(
                            HomeEffect.ShowSuccessToast.ToastType.BatteryOptimization,
                        )
                    )
                }
            }

            is HomeEvent.AlertClick -> {
                // The battery alert asks the UI to request the exemption, and the Wear OS alert
                // opens the store listing in a transaction.
                when (event.type) {
                    HomeScreenItem.Alert.AlertType.BatteryOptimization -> {
                        sendEffect(HomeEffect.RequestIgnoreBatteryOptimization)
                    }

                    HomeScreenItem.Alert.AlertType.OutdatedWearOSApp -> {
                        launchTransaction {
                            openWearAppInPlayStoreInteractor.openInPlayStore()
                        }
                    }
                }
            }

            is HomeEvent.Refresh -> {
                // Set before the sync starts and cleared in both outcomes, so a failing sync
                // doesn't leave the flag stuck at true.
                alertShownFlow.value = true
                launchTransaction {
                    runCatching {
                        syncHistoryDailyGoalsInteractor.sync(
                            SendIntradayTrigger.PULL_TO_REFRESH,
                            SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT,
                        )
                    }.onFailure {
                        alertShownFlow.value = false
                    }.onSuccess {
                        alertShownFlow.value = false
                    }
                }
            }

            is HomeEvent.SourceButtonClick -> {
                analyticsTracker.trackEventWithParams("main__data_source__click")
                sendEffect(HomeEffect.OpenSourceDetailsScreen)
            }

            is HomeEvent.ConnectSourceClick -> {
                analyticsTracker.trackEventWithParams("main__data_source_connect__click")
                sendEffect(HomeEffect.OpenIntegrationList)
            }
        }
    }

    // Changing the selection updates the shared date, which re-queries the workout and quote
    // flows, logs the day load and starts a goal sync. The same date is ignored, so a repeated
    // click or page event causes no extra tracking or sync.
    private fun ModificationScope.changeSelectedDay(selectedDay: LocalDate) {
        if (selectedDateFlow.value != selectedDay) {
            // Set before launching, so trackDayLoad's selectedDateFlow.first() already reads the
            // new date.
            selectedDateFlow.value = selectedDay

            launchTransaction {
                trackDayLoad()
            }

            launchTransaction {
                // Unlike pull-to-refresh, this sync passes no trigger and isn't wrapped in
                // runCatching.
                syncHistoryDailyGoalsInteractor.sync(null, SyncHistoryDailyGoalsInteractor.Strategy.DEFAULT)
            }
        }
    }
}
