/*
 * Drives the training plan screen for one plan. It turns the plan's workouts, the user's
 * subscription, units, remote configs and the plan's position in its category into a list of day
 * items, each with lock, completion and selection flags. Workouts are loaded once into a shared
 * state flow, which also feeds the scheduled day. The selected day merges that scheduled day with
 * the user's last tap. The SetUp event, sent from init, combines all inputs into DataUpdated
 * events that rebuild the state, while click events send analytics and one-off effects.
 */
package tech.torravel.walkfit.features.workout.plan.ui

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.utils.mapToPersistentList
import tech.torravel.walkfit.domain.user.interactors.GetUserSubscriptionInfoFlowInteractor
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsFlowInteractor
import tech.torravel.walkfit.domain.workout.interactors.workout.FindScheduledWorkoutInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetDisplayPlanPositionInCategoryInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsExternalFlowInteractorImpl
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanBottomSheetType
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEffect
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout.plan.ui.model.TrainingPlanUiState
import tech.torravel.walkfit.features.workout.plan.ui.model.WorkoutItem
import tech.torravel.walkfit.models.user.UserSubscriptionInfo
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutExternal
import tech.torravel.walkfit.models.workout.isCompleted
import tech.torravel.walkfit.remote_config.models.RemoteConfigs
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider

/**
 * Created through the assisted factory below: the plan is supplied at creation and the other
 * arguments are injected. The initial state stays in place until every combined input has produced
 * a non-null value.
 */
@Stable
internal class TrainingPlanViewModel(
    private val plan: TrainingPlan,
    workoutsExternalInteractor: GetWorkoutsExternalFlowInteractorImpl,
    private val userUnitsInteractor: GetUserUnitsFlowInteractor,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val userSubscriptionInteractor: GetUserSubscriptionInfoFlowInteractor,
    private val findScheduledWorkoutInteractor: FindScheduledWorkoutInteractor,
    private val analyticsTracker: AnalyticsTracker,
    displayPlanPositionInteractor: GetDisplayPlanPositionInCategoryInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<TrainingPlanUiState, TrainingPlanUiEvent, TrainingPlanUiEffect>(TrainingPlanUiState.Initial, dispatcher) {

    /**
     * Shared by the scheduled-day flow, the SetUp combine and the click handlers, so the plan's
     * workouts are requested only once; null means they have not loaded yet.
     */
    private val workoutsExternal: StateFlow<List<WorkoutExternal>?> = workoutsExternalInteractor(plan.id)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Emits the day of the scheduled workout each time the workout list changes. A null list or a
     * missing scheduled workout is dropped, so nothing is emitted until a day is found. Duplicates
     * are removed before the timestamp is attached, so reloading the same day keeps its old
     * timestamp and does not override a newer tap.
     */
    private val scheduledWorkoutDay: StateFlow<ItemPositionWithTimestamp?> = flow {
        workoutsExternal.collect { workouts ->
            val scheduledDay = workouts?.let {
                findScheduledWorkoutInteractor(workouts)?.dayNumber
            }
            emit(scheduledDay)
        }
    }
        .filterNotNull()
        .distinctUntilChanged()
        .map { ItemPositionWithTimestamp(it, System.currentTimeMillis()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds the day the user last tapped and when it was tapped; only WorkoutItemClick sets it.
     */
    private val lastWorkoutClick = MutableStateFlow<ItemPositionWithTimestamp?>(null)

    // The newer of the scheduled day and the last clicked day wins
    private val selectedWorkoutPosition = combine(scheduledWorkoutDay.filterNotNull(), lastWorkoutClick) { scheduledDay, click ->
        when {
            // Example: scheduled day 3 stamped at 1000 and a tap on day 5 at 2000 gives 5; if the
            // schedule later moves to day 4 at 3000, day 4 wins. Equal timestamps favour the tap.
            // Because the combine needs a scheduled day first, taps alone select nothing until one
            // arrives.
            click == null -> scheduledDay
            click.timestamp >= scheduledDay.timestamp -> click
            else -> scheduledDay
        }
    }
        .filterNotNull()
        .map { it.position }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Index of this plan within its category; the lock rule compares it with 0.
     */
    private val displayPlanPosition: StateFlow<Int?> = displayPlanPositionInteractor(plan)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Starts collecting the combined data as soon as the view model exists, so the screen does
        // not have to send SetUp itself.
        mutate(TrainingPlanUiEvent.SetUp)
    }

    /**
     * Lets the plan be passed at creation time while the other constructor arguments are injected;
     * TrainingPlanViewModelFactory calls it.
     */
    @dagger.assisted.AssistedFactory
    internal interface AssistedFactory {
        fun create(plan: TrainingPlan): TrainingPlanViewModel
    }

    companion object

    /**
     * Single entry point for all screen events: data events rebuild the state, taps update the
     * selection or send analytics and effects, and any other event is ignored.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            is TrainingPlanUiEvent.SetUp -> {
                // The six-flow combine delivers its values as an array in argument order, so each
                // index below must stay in step with its flow in the list. Nothing is emitted
                // until all six flows have produced a value.
                @Suppress("UNCHECKED_CAST")
                val flow = combine(
                    userSubscriptionInteractor().filterNotNull(),
                    workoutsExternal.filterNotNull(),
                    userUnitsInteractor(),
                    remoteConfigsProvider.stream,
                    selectedWorkoutPosition.filterNotNull(),
                    displayPlanPosition.filterNotNull(),
                ) { args ->
                    TrainingPlanUiEvent.DataUpdated(
                        userSubscriptionInfo = args[0] as UserSubscriptionInfo,
                        workouts = args[1] as List<WorkoutExternal>,
                        units = args[2] as Units,
                        remoteConfigs = args[3] as RemoteConfigs,
                        selectedWorkoutPosition = args[4] as Int,
                        positionInCategory = args[5] as Int,
                    )
                }
                    .distinctUntilChanged()
                    .flowOn(Dispatchers.Default)

                // Consecutive equal DataUpdated values are dropped by distinctUntilChanged, so
                // identical input updates do not rebuild the state.
                subscribeTo(flow)
            }

            is TrainingPlanUiEvent.DataUpdated -> {
                changeState {
                    val isPremiumUnlocked = event.userSubscriptionInfo.isFreemiumEligible
                    val isChallengesUnlocked = event.remoteConfigs.freemiumConcepts.contains(FreemiumFeature.CHALLENGES_TILE)
                    // Locking applies only when the subscription info reports freemium eligibility
                    // and the remote freemium concepts do not include the challenges tile. When
                    // locking is off, no day is locked and the button is always Start.
                    val isLockingEnabled = isPremiumUnlocked && !isChallengesUnlocked

                    // Builds one item per workout in the order the list arrives. The day number
                    // serves as both the item position and the key matched against the selected
                    // position.
                    val items = event.workouts
                        .mapToPersistentList { workout ->
                            val dayNumber = workout.dayNumber
                            // Example of the lock rule with locking on: day 0 of the plan at
                            // position 0 in category 1 stays open, while its day 1 is locked. In
                            // another category whose plan has no fitness activity, day 0 is locked
                            // too.
                            WorkoutItem(
                                caloriesBurned = workout.caloriesBurned,
                                position = dayNumber,
                                name = workout.name,
                                distance = Meter(workout.distanceMeters),
                                duration = Seconds(workout.durationSeconds),
                                hideXp = when (workout.activityType) {
                                    // Fitness workouts hide XP; every other activity type shows
                                    // it.
                                    WorkoutActivityType.FITNESS -> true
                                    else -> false
                                },
                                isCompleted = workout.isCompleted,
                                // The first day of the first plan in a category stays open for fitness plans and for category 1
                                isLocked = isLockingEnabled
                                        && !(plan.workoutActivityTypes.contains(PlanActivityType.Fitness)
                                        && event.positionInCategory == 0
                                        && dayNumber == 0)
                                        && !(plan.category.id == 1L
                                        && event.positionInCategory == 0
                                        && dayNumber == 0),
                                isSelected = dayNumber == event.selectedWorkoutPosition,
                                units = event.units,
                            )
                        }

                    // first throws when no item matches, so the selected position has to be a day
                    // number present in the workout list.
                    val selectedItem = items.first { it.isSelected }

                    // A locked selected day replaces the start button with the premium unlock
                    // button.
                    val bottomButtonState = when (selectedItem.isLocked) {
                        true -> TrainingPlanUiState.Data.BottomButtonState.UnlockPremium
                        else -> TrainingPlanUiState.Data.BottomButtonState.Start
                    }

                    // The info button needs both the remote flag and a non-blank wellness tip,
                    // because that tip is the content of the PlanInfo sheet.
                    TrainingPlanUiState.Data(
                        items = items,
                        bottomButtonState = bottomButtonState,
                        caption = plan.caption,
                        description = plan.description,
                        isPlanInfoButtonVisible = event.remoteConfigs.isChallengeInfoVisible && plan.wellnessTip.isNotBlank(),
                        totalNumberOfWorkouts = items.size,
                        totalDaysCompleted = items.count { it.isCompleted }
                    )
                }
            }

            is TrainingPlanUiEvent.StartWorkoutClick -> {
                transitionSuspending {
                    // Takes the first non-null selection and workout list, so a tap made before
                    // loading finishes waits for the data.
                    val position = selectedWorkoutPosition.firstNotNull()
                    val workouts = workoutsExternal.firstNotNull()
                    // If no workout has the selected day number, no analytics are sent and no
                    // screen opens. Analytics report day numbers plus one, and distance goes from
                    // meters to kilometers, so 2500 becomes 2.5.
                    workouts.firstOrNull { it.dayNumber == position }
                        ?.let { workoutExternal ->
                            analyticsTracker.send(
                                "challenge__start_day__click",
                                "challenge_name" to plan.name,
                                "challenge_id" to plan.id,
                                "day" to workoutExternal.dayNumber + 1,
                                "workout_id" to workoutExternal.id,
                                "training_plan_id" to plan.id,
                                "day_number" to workoutExternal.dayNumber + 1,
                                "training_plan_name" to plan.name,
                                "workout_name" to workoutExternal.name,
                                "time" to workoutExternal.durationSeconds,
                                "calories" to workoutExternal.caloriesBurned,
                                "distance" to workoutExternal.distanceMeters.toDouble() / 1000,
                            )
                            // The preview effect carries the raw day number, not the plus-one
                            // value sent to analytics.
                            sendEffect(
                                TrainingPlanUiEffect.OpenWorkoutPreviewScreen(
                                    position = workoutExternal.dayNumber,
                                    trainingPlanId = plan.id,
                                    workoutExternalId = workoutExternal.id,
                                )
                            )
                        }
                }
            }

            is TrainingPlanUiEvent.WorkoutItemClick -> {
                // Stamping the tap with the current time lets it outrank the scheduled day in the
                // selection combine until a newer scheduled day arrives.
                lastWorkoutClick.value = ItemPositionWithTimestamp(
                    position = event.item.position,
                    timestamp = System.currentTimeMillis(),
                )
            }

            is TrainingPlanUiEvent.PlanInfoClick -> {
                // The sheet content comes straight from the plan, so this branch does not wait for
                // loaded data.
                analyticsTracker.send("challenge__info__click")
                sendEffect(
                    TrainingPlanUiEffect.ShowBottomSheet(
                        TrainingPlanBottomSheetType.PlanInfo(
                            caption = plan.caption,
                            wellnessTip = plan.wellnessTip,
                        )
                    )
                )
            }

            is TrainingPlanUiEvent.BackClick -> {
                // The analytics event is sent before the Close effect.
                analyticsTracker.send("challenge__back__click")
                sendEffect(TrainingPlanUiEffect.Close)
            }

            is TrainingPlanUiEvent.ScreenLoaded -> {
                // Waits for the workouts so that plan_progress counts completed days in the loaded
                // list.
                transitionSuspending {
                    val workouts = workoutsExternal.firstNotNull()

                    analyticsTracker.send(
                        "challenge__screen__load",
                        "challenge_name" to plan.name,
                        "challenge_id" to plan.id,
                        "training_plan_id" to plan.id,
                        "training_plan_name" to plan.name,
                        "plan_progress" to workouts.count { it.isCompleted },
                    )
                }
            }

            is TrainingPlanUiEvent.UnlockPremiumClick -> {
                // Opens the unlock screen with the day-button trigger; neither the plan nor the
                // selected day is passed.
                sendEffect(TrainingPlanUiEffect.OpenFreemiumUnlockScreen(FreemiumUnlockTrigger.DAY_BUTTON))
            }

            else -> Unit
        }
    }

    /**
     * Pairs a day position with the time it was chosen, so the scheduled day and a tap can be
     * ranked by recency.
     */
    private data class ItemPositionWithTimestamp(
        val position: Int,
        val timestamp: Long,
    )
}
