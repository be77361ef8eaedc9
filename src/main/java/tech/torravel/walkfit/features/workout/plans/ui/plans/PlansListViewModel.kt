/*
 * Builds the training plan list screen's state and answers its user events in an MVI loop. On
 * creation it sends itself SetUp, which merges the plans, the subscription, a remote config
 * feature list and today's challenges into DataUpdated events. DataUpdated groups plans by
 * category into program and category tiles with lock flags, or picks a network or content error
 * when there are no plans. A download click shows Loading and runs a sync request; the sync can
 * only set an error, because new plans reach the screen through the same merged flow.
 */
package tech.torravel.walkfit.features.workout.plans.ui.plans

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import androidx.work.await
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.core.extensions.firstValue
import tech.torravel.walkfit.core_android.NetworkStateManager
import tech.torravel.walkfit.domain.workout.model.SyncTrainingPlansRequestPriority
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserSubscriptionInfoFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.EnqueueSyncTrainingPlansWorkerInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlansFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListEffect
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListEvent
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.PlansListState
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout.plans.ui.plans.model.WorkoutChallenges
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.countCompletedWorkouts
import tech.torravel.walkfit.models.workout.isWorkoutComplete
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

/**
 * Built only through the assisted factory below. The constructor isFreemium only seeds the initial
 * state, while lock decisions use the isFreemium value carried by each DataUpdated event.
 */
@Stable
internal class PlansListViewModel @AssistedInject constructor(
    @Assisted isFreemium: Boolean,
    private val analyticsTracker: AnalyticsTracker,
    getTrainingPlansFlowInteractor: GetTrainingPlansFlowInteractorImpl,
    private val userSubscriptionInfoFlowInteractor: GetUserSubscriptionInfoFlowInteractorImpl,
    private val todayActiveNotCompletedChallengesInteractor: GetTodayActiveNotCompletedChallengesInteractorImpl,
    private val networkStateManager: NetworkStateManager,
    private val enqueueSyncTrainingPlansWorkerInteractor: EnqueueSyncTrainingPlansWorkerInteractorImpl,
    private val isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor: IsOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) : MviViewModel<PlansListState, PlansListEvent, PlansListEffect>(
    PlansListState(isFreemium, PlansListState.State.Loading)
) {

    /**
     * Started eagerly so that collection begins at construction and syncPlans can read the latest
     * value without suspending. Null means nothing has arrived yet, which is not the same as an
     * empty list.
     */
    private val trainingPlans = getTrainingPlansFlowInteractor()
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = null)

    init {
        // init runs once, so the data subscription below is set up once per instance.
        sendEvent(PlansListEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            PlansListEvent.SetUp -> {
                // Emits true when the remote config list lacks CHALLENGES_TILE. It is ANDed below
                // with the subscription's eligibility.
                val isFreemiumFlow = remoteConfigsProvider.getRemoteConfigValue { it.isFreemium }
                    .map { freemiumFeatures -> !freemiumFeatures.contains(FreemiumFeature.CHALLENGES_TILE) }

                // flatMapLatest drops the challenges subscription when the toggle turns off and
                // emits an empty list, so tiles lose their challenge type instead of keeping stale
                // data.
                val todayChallengesFlow = remoteConfigsProvider.getRemoteConfigValue { it.todayChallenges }
                    .flatMapLatest { isEnabled ->
                        if (isEnabled) {
                            todayActiveNotCompletedChallengesInteractor()
                        } else {
                            flowOf(value = emptyList())
                        }
                    }

                // combine emits nothing until all four inputs have a value, and filterNotNull
                // holds the screen in Loading until plans and subscription are known.
                // distinctUntilChanged skips an event equal to the previous one, and flowOn runs
                // the combining and upstream collection on Dispatchers.Default.
                combine(
                    flow = trainingPlans.filterNotNull(),
                    flow2 = userSubscriptionInfoFlowInteractor().filterNotNull(),
                    flow3 = isFreemiumFlow,
                    flow4 = todayChallengesFlow,
                ) { plans, subscription, isFreemiumEnabled, todayChallenges ->
                    PlansListEvent.DataUpdated(
                        plans = plans,
                        todayChallenges = todayChallenges,
                        isFreemium = subscription.isFreemiumEligible() && isFreemiumEnabled,
                    )
                }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default)
                    .collectFlow()
            }

            PlansListEvent.ScreenLoad -> {
                analyticsTracker.trackEvent("challenges_list__screen__load")
            }

            is PlansListEvent.DataUpdated -> {
                changeState {
                    copy(
                        state = when {
                            // Any plan at all gives Data whatever the network state. Only an empty
                            // list falls through to the network check.
                            event.plans.isNotEmpty() -> {
                                val todayChallenges = event.todayChallenges
                                // Computed once per update and shared by every category; together
                                // they choose each category's challengeType below.
                                val isOutdoorTilesAvailable =
                                    todayChallenges.any { it.type == ChallengeType.Weekly.Outdoor }
                                val isIndoorTilesAvailable =
                                    todayChallenges.any { it.type == ChallengeType.Weekly.Indoor }
                                val isFreemium = event.isFreemium
                                // groupBy keeps categories in the order their first plan appears
                                // and never yields an empty group, so plans.first() in the program
                                // branch cannot fail. Category id 1 becomes a Program tile and
                                // every other category a TrainingPlanCategoryItem.
                                PlansListState.State.Data(
                                    items = event.plans
                                        .groupBy { it.plan.category }
                                        .map { (category, plans) ->
                                            if (category.id == 1L) {
                                                val completedPlans =
                                                    plans.countCompletedWorkouts()
                                                // One flag for the whole program, taken from the
                                                // first plan's first workout. With freemium on and
                                                // that workout complete, every plan in the program
                                                // is locked; freemium off, or a first plan with no
                                                // workouts, leaves them all open.
                                                val isNextWorkoutLocked =
                                                    isFreemium && plans
                                                        .first()
                                                        .workouts
                                                        .firstOrNull()
                                                        ?.isWorkoutComplete
                                                        ?: false

                                                WorkoutChallenges.Program(
                                                    category = category,
                                                    completedPlansCount = completedPlans,
                                                    items = plans
                                                        .map { item ->
                                                            TrainingPlanItem(
                                                                plan = item.plan,
                                                                workouts = item.workouts.toPersistentList(),
                                                                isNextWorkoutLocked = isNextWorkoutLocked
                                                            )
                                                        }
                                                        .toPersistentList()
                                                )
                                            } else {
                                                WorkoutChallenges.TrainingPlanCategoryItem(
                                                    category = category,
                                                    items = plans
                                                        .mapIndexed { index, item ->
                                                            // For freemium users only the first fitness plan stays open
                                                            // until its first workout is completed
                                                            val isLocked =
                                                                if (isFreemium) {
                                                                    // Only index 0 can stay open, and only if it has the
                                                                    // Fitness type. For example, freemium plans [A
                                                                    // Fitness with its first workout not done, B] give A
                                                                    // open and B locked; once A's first workout is
                                                                    // complete, both are locked. A first plan without
                                                                    // Fitness is locked at once.
                                                                    if (item.plan.activityTypes.contains(
                                                                            PlanActivityType.Fitness
                                                                        ) && index <= 0
                                                                    ) {
                                                                        // A plan with no workouts yields null here, which is
                                                                        // not true, so it stays open.
                                                                        item.workouts.firstOrNull()?.isWorkoutComplete == true
                                                                    } else {
                                                                        true
                                                                    }
                                                                } else {
                                                                    false
                                                                }

                                                            TrainingPlanItem(
                                                                plan = item.plan,
                                                                workouts = item.workouts.toPersistentList(),
                                                                isNextWorkoutLocked = isLocked
                                                            )
                                                        }
                                                        .toPersistentList(),
                                                    challengeType = when {
                                                        // Outdoor is tested first, so if both challenge
                                                        // types are active and every plan has both Walking
                                                        // and Fitness, the category gets Outdoor. Mixed
                                                        // activity types, or no active challenge of the
                                                        // matching type, give null.
                                                        isOutdoorTilesAvailable && plans.all {
                                                            PlanActivityType.Walking in it.plan.activityTypes
                                                        } -> ChallengeType.Weekly.Outdoor

                                                        isIndoorTilesAvailable && plans.all {
                                                            PlanActivityType.Fitness in it.plan.activityTypes
                                                        } -> ChallengeType.Weekly.Indoor

                                                        else -> null
                                                    }
                                                )
                                            }
                                        }
                                        // Programs go before the training plan categories
                                        .sortedBy {
                                            // sortedBy is stable, so programs move to the front
                                            // while categories keep their grouped order.
                                            when (it) {
                                                is WorkoutChallenges.Program -> -1
                                                is WorkoutChallenges.TrainingPlanCategoryItem -> 0
                                            }
                                        }
                                        .toPersistentList()
                                )
                            }

                            // Network availability is read when the update is handled and is not
                            // one of the combined flows, so regaining the network alone triggers
                            // no new update.
                            !networkStateManager.isNetworkAvailable() -> {
                                PlansListState.State.NetworkError
                            }

                            else -> {
                                PlansListState.State.ContentError
                            }
                        }
                    )
                }
            }

            // Loading is set before the network check so progress shows at once. When offline it
            // is replaced right away with NetworkError and no sync starts.
            PlansListEvent.DownloadPlanClick -> {
                changeState { copy(state = PlansListState.State.Loading) }
                if (networkStateManager.isNetworkAvailable()) {
                    // syncPlans suspends while the sync runs, then reads currentState and changes
                    // state.
                    launchTransaction { syncPlans() }
                } else {
                    changeState { copy(state = PlansListState.State.NetworkError) }
                }
            }

            is PlansListEvent.PlanItemClick -> {
                val item = event.item
                val plan = item.plan
                // Counts completed workouts in the plan; for example, 3 of 10 done gives
                // plan_progress 3.
                val progress = item.workouts.count { it.isWorkoutComplete }
                analyticsTracker.trackEventWithParams(
                    eventName = "challenges_list__any_challenge__click",
                    parameters = arrayOf(
                        "category" to plan.category.name,
                        "challenge_name" to plan.name,
                        "challenge_id" to plan.id,
                        "plan_progress" to progress,
                    )
                )
                // Navigation is left to the screen as a one-off effect, and state is unchanged.
                sendEffect(PlansListEffect.OpenPlan(item.plan))
            }

            is PlansListEvent.ProgramClick -> {
                // The program tile opens by its category, not by a single plan.
                sendEffect(PlansListEffect.OpenWorkoutProgram(event.program.category))
            }
        }
    }

    /**
     * Requests a high-priority sync without pushing history, waits on the request's result, then
     * reads the first value of the one-time sync success check.
     */
    private suspend fun StateTransactionScope.syncPlans() {
        val request = enqueueSyncTrainingPlansWorkerInteractor(
            priority = SyncTrainingPlansRequestPriority.HIGH,
            pushHistory = false,
        )
        request.result.await()
        if (isOneTimeSyncTrainingPlanWorkSuccessfullyFinishedInteractor().firstValue()) {
            // This local shadows the field; null (nothing collected yet) and empty are handled the
            // same way.
            val trainingPlans = trainingPlans.value
            if (trainingPlans.isNullOrEmpty()) {
                // The Loading check keeps an error from overwriting a state that a DataUpdated
                // event set while the sync was running.
                if (currentState.state == PlansListState.State.Loading) {
                    changeState { copy(state = PlansListState.State.ContentError) }
                }
            }
        } else {
            changeState { copy(state = PlansListState.State.ContentError) }
        }
    }

    /**
     * DI supplies the injected dependencies, and the caller passes isFreemium when creating the
     * view model.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(isFreemium: Boolean): PlansListViewModel
    }

    companion object
}
