/*
 * Drives the detail screen of one training plan as an MVI view model. Eager state flows hold the
 * plan's workouts, the scheduled workout position, the user's tapped position and the plan's
 * position in its category. The SetUp event sent from init combines these with units and remote
 * configs into DataUpdated events, and updateWithPlanProgress turns each one into screen state.
 * Clicks either send one-shot effects (close, bottom sheet, workout preview) or update the tapped
 * position. Analytics calls suspend until the flows they read hold non-null values.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlin.time.DurationUnit
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetDisplayPlanPositionInCategoryInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.FindScheduledWorkoutInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsExternalFlowInteractorImpl
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanBottomSheetType
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiEffect
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiEvent
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiState
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.models.workout.WorkoutExternal
import tech.torravel.walkfit.models.workout.isCompleted

@Stable
internal class TrainingPlanViewModel @AssistedInject constructor(
    @Assisted private val plan: TrainingPlan,
    getWorkoutsExternalFlowInteractor: GetWorkoutsExternalFlowInteractorImpl,
    private val getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider,
    private val findScheduledWorkoutInteractor: FindScheduledWorkoutInteractorImpl,
    private val analyticsTracker: AppAnalyticsTracker,
    getDisplayPlanPositionInCategoryInteractor: GetDisplayPlanPositionInCategoryInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<TrainingPlanUiState, TrainingPlanUiEvent, TrainingPlanUiEffect>(
    initialState = TrainingPlanUiState.Initial,
    dispatcher = dispatcher
) {

    /**
     * Pairs a position with wall-clock milliseconds so that currentWorkoutIndex can tell which of
     * a tap and a scheduled position came later.
     */
    private data class ItemPositionWithTimestamp(
        val position: Int,
        val timestamp: Long,
    )

    /**
     * The plan is supplied at creation time; every other constructor dependency comes from
     * injection.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(plan: TrainingPlan): TrainingPlanViewModel
    }

    /**
     * Null means the workouts have not loaded yet; readers skip it with filterNotNull or
     * firstNotNull.
     */
    private val workouts = getWorkoutsExternalFlowInteractor.getWorkoutsFlow(plan.id)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * distinctUntilChanged stamps a new time only when the scheduled position actually changes.
     * Example: scheduled 2 at t=100 and a tap on 5 at t=150 keep 5 through later workout updates,
     * but a move of the schedule to 3 at t=200 makes 3 current again.
     */
    private val scheduledWorkoutPosition = workouts.map { workouts ->
        workouts?.let { (findScheduledWorkoutInteractor.findScheduledWorkout(workouts) as WorkoutExternal?)?.position }
    }.filterNotNull().distinctUntilChanged().map { position ->
        ItemPositionWithTimestamp(
            position = position,
            timestamp = System.currentTimeMillis()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null
    )

    /**
     * Stays null until the first WorkoutItemClick.
     */
    private val selectedWorkoutPosition = MutableStateFlow<ItemPositionWithTimestamp?>(null)

    // A user selection wins over the scheduled position only while it is not older than it
    private val currentWorkoutIndex = combine(
        scheduledWorkoutPosition.filterNotNull(),
        selectedWorkoutPosition,
    ) { scheduledWorkoutPosition, selectedWorkoutIndex ->
        if (selectedWorkoutIndex == null) scheduledWorkoutPosition else {
            selectedWorkoutIndex.takeIf {
                // On equal milliseconds the tap wins.
                it.timestamp >= scheduledWorkoutPosition.timestamp
            } ?: scheduledWorkoutPosition
        }
    }.filterNotNull().map { it.position }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    /**
     * Only non-null values reach the SetUp combine, so the screen state waits until this position
     * is known.
     */
    private val planPosition = getDisplayPlanPositionInCategoryInteractor
        .getPositionInCategory(plan)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    /**
     * Sending SetUp here starts the data collection once, when the view model is constructed.
     */
    init {
        sendEvent(TrainingPlanUiEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        // For SetUp, combine emits nothing until all five sources have produced a value. After
        // that, any change in one of them re-emits DataUpdated with the latest values of all five,
        // and that event comes back through this handler.
        when (val event = this.event) {
            is TrainingPlanUiEvent.SetUp -> collectEvents(
                combine(
                    workouts.filterNotNull(),
                    getUserUnitsFlowInteractor.getUnitsFlow(),
                    remoteConfigsProvider.observeNonNullRemoteConfigs(),
                    currentWorkoutIndex.filterNotNull(),
                    planPosition.filterNotNull(),
                ) { workouts, units, configs, selectedIndex, positionInCategory ->
                    TrainingPlanUiEvent.DataUpdated(
                        workouts = workouts,
                        units = units,
                        remoteConfigs = configs,
                        selectedWorkoutPosition = selectedIndex,
                        positionInCategory = positionInCategory,
                    )
                }
            )

            is TrainingPlanUiEvent.BackClick -> {
                // The analytics call is made before the close effect is sent.
                analyticsTracker.trackEventWithParams("challenge__back__click")
                sendEffect(TrainingPlanUiEffect.CloseScreen)
            }

            is TrainingPlanUiEvent.DataUpdated -> {
                // Each snapshot replaces the whole state with a freshly built Data. Earlier item
                // state is not merged in.
                changeState { updateWithPlanProgress(event, plan) }
            }

            is TrainingPlanUiEvent.ScreenLoaded -> launch { fireStartEvent() }

            is TrainingPlanUiEvent.PlanInfoClick -> {
                analyticsTracker.trackEventWithParams("challenge__info__click")
                // isIndoor chooses the Indoor sheet; otherwise the sheet shows the plan's name and
                // description.
                val openBottomSheetAction = TrainingPlanUiEffect.ShowBottomSheet(
                    if (event.isIndoor) TrainingPlanBottomSheetType.Indoor
                    else TrainingPlanBottomSheetType.PlanInfo(plan.name, plan.description)
                )
                sendEffect(openBottomSheetAction)
            }

            is TrainingPlanUiEvent.GotItClick -> {
                // Only sends the effect and leaves the state unchanged.
                sendEffect(TrainingPlanUiEffect.CloseInfoBottomSheet)
            }

            is TrainingPlanUiEvent.WorkoutItemClick -> {
                val position = event.item.position
                // Stamping the current time lets this tap beat the scheduled position until the
                // schedule moves to a different position.
                selectedWorkoutPosition.value = ItemPositionWithTimestamp(
                    position = position,
                    timestamp = System.currentTimeMillis(),
                )
            }

            is TrainingPlanUiEvent.StartWorkoutClick -> launch { fireStartDayClickEvent() }
        }
    }

    private suspend fun fireStartEvent() {
        // Suspends until workouts have loaded, then counts the completed ones for plan_progress.
        val countCompletedWorkouts = workouts.firstNotNull().count { it.isCompleted }
        // The plan id and systemName are each sent under two parameter keys.
        analyticsTracker.trackEventWithParams(
            "challenge__screen__load",
            "challenge_name" to plan.systemName,
            "challenge_id" to plan.id,
            "training_plan_id" to plan.id,
            "training_plan_name" to plan.systemName,
            "plan_progress" to countCompletedWorkouts,
        )
    }

    private suspend fun ModificationScope.fireStartDayClickEvent() {
        // Both reads suspend until a value exists, so a start click made before loading waits
        // rather than failing.
        val position = currentWorkoutIndex.firstNotNull()
        val workouts = workouts.firstNotNull()

        // If no workout has the current position, no analytics event and no navigation effect are
        // sent.
        val workout = workouts.firstOrNull { it.position == position }
        if (workout != null) {
            // Positions are zero-based and days one-based: position 0 is day 1.
            val day = workout.position + 1
            val seconds = workout.predictedTime.toLong(DurationUnit.SECONDS)
            // predictedDistance is also wrapped in Meter for the item state, so dividing by 1000.0
            // reports kilometres here. For example, 2500 becomes 2.5.
            analyticsTracker.trackEventWithParams(
                "challenge__start_day__click",
                "challenge_name" to plan.systemName,
                "challenge_id" to plan.id,
                "day" to day,
                "workout_id" to workout.id,
                "training_plan_id" to plan.id,
                "day_number" to day,
                "training_plan_name" to plan.systemName,
                "workout_name" to workout.name,
                "time" to seconds,
                "calories" to workout.predictedCalories,
                "distance" to workout.predictedDistance / 1000.0,
            )

            // Navigation is sent only after the analytics event, and only for a workout that was
            // found.
            val openScreenEffect = TrainingPlanUiEffect.OpenWorkoutPreviewScreen(
                planId = plan.id,
                workoutId = workout.id,
                position = workout.position,
            )

            sendEffect(openScreenEffect)
        }
    }
}

/**
 * Builds the data state from one DataUpdated snapshot: a FITNESS workout is shown as Indoor only
 * while indoor steps are enabled, every other one as Outdoor; the plan info button is hidden when
 * an indoor item shows or the description is blank.
 */
private fun updateWithPlanProgress(
    event: TrainingPlanUiEvent.DataUpdated,
    plan: TrainingPlan,
): TrainingPlanUiState.Data {
    // One flag applies to every workout in the snapshot.
    val indoorEnabled = event.remoteConfigs.isIndoorStepsEnabled
    val items = event.workouts.map { workout ->
        val isFitness = workout.activityType == WorkoutActivityType.FITNESS
        // A FITNESS workout with the flag off becomes Outdoor with isFitness set to true.
        if (indoorEnabled && isFitness) {
            // Indoor items take calories and steps from the estimated fields, with calories
            // converted to Double. Outdoor items use the predicted calories.
            WorkoutItem.Indoor(
                position = workout.position,
                name = workout.name,
                isCompleted = workout.isCompleted,
                isSelected = workout.position == event.selectedWorkoutPosition,
                duration = workout.predictedTime,
                calories = workout.estimatedCalories.toDouble(),
                steps = workout.estimatedSteps,
            )
        } else {
            // Selection is a position match, so an item is marked as selected only when its
            // position equals the combined current index.
            WorkoutItem.Outdoor(
                position = workout.position,
                name = workout.name,
                isCompleted = workout.isCompleted,
                isSelected = workout.position == event.selectedWorkoutPosition,
                calories = workout.predictedCalories,
                duration = workout.predictedTime,
                distance = Meter(workout.predictedDistance),
                units = event.units,
                isFitness = isFitness,
            )
        }
    }.toPersistentList()
    // A single Indoor item is enough to hide the plan info button.
    val hasIndoor = items.any { it is WorkoutItem.Indoor }
    // Both totals are counted from the built items, so an empty workout list gives 0 of 0.
    return TrainingPlanUiState.Data(
        items = items,
        planName = plan.name,
        planPreview = plan.preview,
        showPlanInfoButton = !hasIndoor && plan.description.isNotBlank(),
        totalWorkoutsAmount = items.size,
        completedWorkoutsAmount = items.count { it.isCompleted },
    )
}
