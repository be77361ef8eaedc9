/*
 * Drives the workout plans list screen: handleEvent tracks analytics, sends navigation effects or
 * changes state for each event. At construction the SetUp event combines plans, today's
 * challenges, recent activities, units and the indoor-steps config flag into DataUpdated events,
 * and dataUpdated turns each one into the screen's item list. The download branch sets Loading,
 * enqueues a sync worker when online, waits for its finish flag and may fall back to an error
 * state. plansFlow and remoteConfigFlag start eagerly in viewModelScope and are read both by the
 * combined flow and by single event branches.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import androidx.work.await
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core_android.NetworkStateManager
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractor
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.history.activities.interactors.GetHistoryActivityLimitedListFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlansFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetIsFitnessOnlyInteractorImpl
import tech.torravel.walkfit.features.workout_plan.ui.list.model.ListItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEffect
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListState
import tech.torravel.walkfit.features.workout_plan.ui.list.model.RecentActivities
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem
import tech.torravel.walkfit.models.challenges.ChallengeGoal
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.WorkoutData
import tech.torravel.walkfit.models.workout.isCompleted
import dagger.assisted.AssistedInject

/**
 * Starts in Loading, which stays until a non-empty plans list reaches dataUpdated or the download
 * branch sets an error state.
 */
@Stable
class PlansListViewModel @AssistedInject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    getTrainingPlansFlowInteractor: GetTrainingPlansFlowInteractorImpl,
    private val getTodayActiveNotCompletedChallengesInteractor: GetTodayActiveNotCompletedChallengesInteractorImpl,
    private val networkStateManager: NetworkStateManager,
    private val enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractor,
    private val isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor: IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl,
    private val getHistoryActivityLimitedListFlowInteractor: GetHistoryActivityLimitedListFlowInteractorImpl,
    private val getIsFitnessOnlyInteractor: GetIsFitnessOnlyInteractorImpl,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    remoteConfigsProvider: RemoteConfigsProvider,
) : MviViewModel<PlansListState, PlansListEvent, PlansListEffect>(
    initialState = PlansListState(
        false,
        PlansListState.State.Loading,
    ),
) {

    /**
     * Null means plans have not loaded yet, which is distinct from an empty list; Eagerly starts
     * collection at construction so value is current when DownloadPlanClick reads it.
     */
    private val plansFlow = getTrainingPlansFlowInteractor()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds false until the remote config emits; because this is a StateFlow, first() returns the
     * current value without waiting for a new one.
     */
    private val remoteConfigFlag = remoteConfigsProvider
        .getRemoteConfigValue { it.isIndoorStepsEnabled }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Sending SetUp here starts the combined data collection without waiting for any event
        // from the screen.
        sendEvent(PlansListEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            PlansListEvent.ScreenLoad -> {
                analyticsTracker.trackEventWithParams(
                    event = "challenges_list__screen__load",
                )
            }

            PlansListEvent.SeeAllClick -> {
                analyticsTracker.trackEventWithParams(
                    event = "activity__all_workouts_button__click",
                )
                sendEffect(PlansListEffect.OpenActivityHistory)
            }

            is PlansListEvent.RecentActivityClick -> {
                // Launched because reading the config flag with first() is a suspend call.
                launch {
                    // A record without workout data always opens the free walk summary, whatever
                    // the config flag says.
                    if (event.info.workoutData == null) {
                        val effect = PlansListEffect.OpenFreeWalkSummary(event.info.id)
                        sendEffect(effect)
                    } else {
                        val indoorStepsEnabled = remoteConfigFlag.first()
                        // Example: flag true and an estimated activity opens the indoor summary;
                        // flag false, or a non-estimated activity, opens the workout summary.
                        val effect = if (indoorStepsEnabled && event.info.isEstimated) {
                            PlansListEffect.OpenIndoorSummary(event.info.id)
                        } else {
                            PlansListEffect.OpenWorkoutSummary(event.info.id)
                        }
                        sendEffect(effect)
                    }
                }
            }

            PlansListEvent.SetUp -> {
                // filterNotNull holds combine back until the first loaded plans list, because
                // combine emits only after every source has emitted once.
                val plans = plansFlow.filterNotNull()
                // Every challenge goal type is passed, so no goal type is excluded from today's
                // challenges.
                val todayChallenges = getTodayActiveNotCompletedChallengesInteractor(ChallengeGoal.Type.entries.toSet())
                val recentActivity = getHistoryActivityLimitedListFlowInteractor()
                val units = getUserUnitsFlowInteractor.getUnitsFlow()
                // After the first emission, any new value from any of the five sources rebuilds a
                // complete DataUpdated event.
                combine(
                    plans,
                    todayChallenges,
                    recentActivity,
                    units,
                    remoteConfigFlag,
                ) { plansList, challenges, activities, userUnits, indoorStepsEnabled ->
                    val recentActivityToTypeList = activities
                        .map { it to getIsFitnessOnlyInteractor.isFitnessOnly(it.workoutData?.workoutId) }
                    // Each activity is paired with its fitness-only flag, looked up by workout id,
                    // which is null when the record has no workout data.
                    PlansListEvent.DataUpdated(
                        plans = plansList,
                        todayChallenges = challenges,
                        recentActivities = recentActivityToTypeList,
                        units = userUnits,
                        isIndoorStepsEnabled = indoorStepsEnabled,
                    )
                }.collectFlow()
            }

            PlansListEvent.DownloadPlanClick -> {
                // Loading is shown first; when offline it is replaced at once by NetworkError and
                // no work is enqueued.
                changeState { copy(state = PlansListState.State.Loading) }
                if (networkStateManager.isConnected()) {
                    launch {
                        // High priority with no retry means one attempt; await suspends until the
                        // enqueue operation's result is ready.
                        enqueueSyncTrainingPlansWorkerInteractor
                            .invoke(
                                priority = SyncTrainingPlansRequestPriority.HIGH,
                                withRetry = false,
                            ).result.await()
                        // firstNotNull suspends until the finish flag is known, which is how this
                        // branch waits for the sync outcome.
                        val successfullyFinished = isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor
                            .invoke()
                            .firstNotNull()
                        // Read from the StateFlow at this moment, so a plans list that has not
                        // loaded yet (null) counts as no plans.
                        val hasNoPlans = plansFlow.value.isNullOrEmpty()
                        // && binds tighter than ||, so a failed sync sets ContentError regardless
                        // of plans or the current state.
                        if (!successfullyFinished || hasNoPlans && currentState.state == PlansListState.State.Loading) {
                            // After a successful sync, dismiss only if no plans arrived and the screen is still loading
                            changeState { copy(state = PlansListState.State.ContentError) }
                        }
                    }
                } else {
                    changeState { copy(state = PlansListState.State.NetworkError) }
                }
            }

            is PlansListEvent.PlanItemClick -> {
                // plan_progress is the count of completed workouts; for example, a plan with 3 of
                // 10 workouts completed sends 3.
                val params: Array<Pair<String, Any?>> = arrayOf(
                    "category" to event.item.plan.category.name,
                    "challenge_name" to event.item.plan.systemName,
                    "challenge_id" to event.item.plan.id,
                    "plan_progress" to event.item.workouts.count(WorkoutData::isCompleted),
                )
                analyticsTracker.trackEventWithParams(
                    event = "challenges_list__any_challenge__click",
                    params = params,
                )
                sendEffect(PlansListEffect.OpenPlan(event.item.plan))
            }

            is PlansListEvent.ProgramClick -> {
                sendEffect(PlansListEffect.OpenWorkoutProgram(event.program.category))
            }

            is PlansListEvent.DataUpdated -> changeState { dataUpdated(event) }
        }
    }

    /**
     * Takes no runtime arguments; AssistedViewModelFactory gets it from the entry point and calls
     * create for whatever class is requested.
     */
    @dagger.assisted.AssistedFactory
    fun interface AssistedFactory {
        fun create(): PlansListViewModel
    }

    companion object
}

/**
 * Until the first plans arrive the screen keeps its loading state. Plans are grouped by category in
 * the order each category first appears, category 1 (the workout program) as one program tile; a
 * category whose plans are all fitness plans is tied to today's indoor weekly challenge, any other to the outdoor one, when that challenge is active.
 */
private fun PlansListState.dataUpdated(event: PlansListEvent.DataUpdated): PlansListState {
    // This also means an emission with an empty list after data was shown keeps the previous list
    // on screen.
    if (event.plans.isEmpty()) return this
    // Only weekly challenges can be tied to a category; challenges of any other type are dropped
    // here.
    val weeklyChallenges = event.todayChallenges.mapNotNull { it.type as? ChallengeType.Weekly }
    // The recent activities item is built even with no activities, in which case hasActivities is
    // false.
    val recentActivities = RecentActivities(
        activities = event.recentActivities
            .map { (info, isFitnessOnly) -> RecentActivities.ActivityData(info, isFitnessOnly) }
            .toPersistentList(),
        units = event.units,
        hasActivities = event.recentActivities.isNotEmpty(),
        isIndoorStepsEnabled = event.isIndoorStepsEnabled,
    )
    // The program's completed count sums over all its plans; for example, plans with 2 and 3
    // completed workouts give 5.
    val categories = event.plans.groupBy { it.plan.category }.map { (category, plans) ->
        // Category 1 is the workout program: one tile that opens the plans list.
        if (category.id == 1L) return@map WorkoutListItem.Program(
            category = category,
            completedWorkoutCount = plans.sumOf { it.workouts.count(WorkoutData::isCompleted) },
            trainingPlans = plans.map { TrainingPlanItem(it.plan, it.workouts.toPersistentList()) }.toPersistentList(),
        )
        // One plan without the Fitness type makes the whole category outdoor, so it matches a
        // non-Indoor weekly challenge.
        val isIndoor = plans.all { PlanActivityType.Fitness in it.plan.activityTypes }
        // relatedChallengeType is the first weekly challenge whose indoor-ness matches the
        // category, or null when none matches.
        WorkoutListItem.TrainingPlanCategoryItem(
            category = category,
            trainingPlans = plans.map { TrainingPlanItem(it.plan, it.workouts.toPersistentList()) }
                .toPersistentList(),
            relatedChallengeType = weeklyChallenges.firstOrNull {
                (it == ChallengeType.Weekly.Indoor) == isIndoor
            },
        )
    }
    // Recent activities always come first, then categories in grouping order; this function does
    // no sorting.
    return copy(state = PlansListState.State.Data((listOf<ListItem>(recentActivities) + categories).toPersistentList()))
}
