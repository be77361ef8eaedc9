/*
 * Backs a training plan screen: it reads the plan id, name and system name from saved state, loads
 * the plan's activity types to decide if the plan can be chosen, and builds the list of workout
 * items. Each new workout list calls selectNextWorkout, which writes a timestamped entry into
 * selectedWorkoutState. That entry is weighed against scheduledWorkoutState by timestamp, and the
 * winner's day is marked selected in workouts. selectTrainingPlan waits for the selectability
 * result before it acts.
 */
package tech.torravel.walkfit.ui.training_plan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_debugmenu.interactor.IsNeedToShowIdentifiersFlowInteractor
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserSubscriptionInfoFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserUnitsFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.GetTrainingPlanActivityTypesInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.training_plan.SelectTrainingPlanInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.FindScheduledWorkoutInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.workout.GetWorkoutsExternalFlowInteractorImpl
import tech.torravel.walkfit.models.workout.PlanActivityType
import tech.torravel.walkfit.models.workout.WorkoutExternal
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider
import tech.torravel.walkfit.ui.training_plan.adapter.WorkoutItem

@HiltViewModel
class TrainingPlanViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getWorkoutsExternalFlowInteractor: GetWorkoutsExternalFlowInteractorImpl,
    getUserUnitsFlowInteractor: GetUserUnitsFlowInteractorImpl,
    private val needToShowIdentifiersInteractor: IsNeedToShowIdentifiersFlowInteractor,
    getUserSubscriptionInfoFlowInteractor: GetUserSubscriptionInfoFlowInteractorImpl,
    private val selectTrainingPlanInteractor: SelectTrainingPlanInteractorImpl,
    private val findScheduledWorkoutInteractor: FindScheduledWorkoutInteractorImpl,
    private val activityTypesInteractor: GetTrainingPlanActivityTypesInteractorImpl,
    remoteConfigsProvider: RemoteConfigsProvider,
) : BaseViewModel() {
    /**
     * checkNotNull throws IllegalStateException when a key is missing from saved state, so the
     * view model cannot be built without all three arguments.
     */
    private val trainingPlanId: Long = checkNotNull(
        savedStateHandle["training_plan_id"],
        { "Can't find training plan id" }
    )
    val trainingPlanName: String =
        checkNotNull(savedStateHandle["training_plan_name"], { "Can't find training plan name" })
    val trainingPlanSystemName: String = checkNotNull(
        savedStateHandle["training_plan_system_name"],
        { "Can't find training plan system name" }
    )

    /**
     * Emits once; Eagerly starts loading at construction, and the value stays null until the
     * interactor returns.
     */
    val planActivityTypes: StateFlow<List<PlanActivityType>?> = flow {
        emit(activityTypesInteractor.getActivityTypes(trainingPlanId))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Nulls are filtered, so this stays null until types load; for example [] gives true and
     * [Additional] gives false.
     */
    val isPlanSelectable: StateFlow<Boolean?> = planActivityTypes
        .filterNotNull()
        .map { it.isEmpty() || !it.contains(PlanActivityType.Additional) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val workoutModels: Flow<List<WorkoutItem>> = combine(
        getUserSubscriptionInfoFlowInteractor().filterNotNull(),
        getWorkoutsExternalFlowInteractor.getWorkoutsExternal(trainingPlanId),
        getUserUnitsFlowInteractor(),
        remoteConfigsProvider.getRemoteConfigValue { workoutModels }
    ) { subscriptionInfo, workouts, units, freemiumFeatures ->
        val isFreemiumLocked = subscriptionInfo.isFreemiumEligible &&
                FreemiumFeature.CHALLENGES_TILE !in freemiumFeatures
        // Items are locked only when the user is freemium eligible, the remote config lacks
        // CHALLENGES_TILE, and dayIndex is above 0. In that case day 0 stays open and day 1 onward
        // is locked.
        val items = workouts.map {
            WorkoutItem(
                workout = it,
                isSelected = false,
                isLocked = isFreemiumLocked && it.dayIndex > 0,
                units = units,
                activityType = it.activityType,
                showId = false,
            )
        }
        // Keeps the raw workouts next to the items, because selectNextWorkout needs them to look
        // up the scheduled workout.
        workouts to items
    }
        .combine(
            needToShowIdentifiersInteractor.needToShowIdentifiers()
                .flowOn(needToShowIdentifiersInteractor.dispatcher)
        ) { items, needToShowIdentifiers ->
            when (needToShowIdentifiers) {
                // Items are copied only when identifiers are shown; the false branch passes the
                // pair through unchanged.
                true -> items.first to items.second.map { it.copy(showId = needToShowIdentifiers) }
                false -> items
            }
        }
        .onEach { selectNextWorkout(it.second, it.first) }.map { it.second }
        .flowOn(Dispatchers.Default)

    /**
     * Each source carries a timestamp, and the later one decides which item counts as selected.
     */
    private val selectedWorkoutState = MutableStateFlow<ItemWithTimestamp?>(null)
    private val scheduledWorkoutState = MutableStateFlow<ItemWithTimestamp?>(null)

    /**
     * Elvis binds tighter than '>', so a missing scheduled entry compares as 0. A selection at
     * 1000 with no scheduled entry emits; with a scheduled entry at 1500 it yields null and is
     * filtered out.
     */
    val newScheduledWorkout: Flow<WorkoutItem> = selectedWorkoutState.filterNotNull()
        .combine(scheduledWorkoutState) { selectedWorkout, scheduledWorkout ->
            when (selectedWorkout.timestamp > scheduledWorkout?.timestamp ?: 0L) {
                true -> selectedWorkout.item
                false -> null
            }
        }
        .filterNotNull()
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * Ties go to the scheduled entry because of '<='. Otherwise the newer selected entry wins, and
     * repeats of the same item are dropped.
     */
    private val mergedSelectWorkout = selectedWorkoutState.filterNotNull()
        .combine(scheduledWorkoutState) { selectedWorkout, scheduledWorkout ->
            when (selectedWorkout.timestamp <= scheduledWorkout?.timestamp ?: 0L) {
                true -> scheduledWorkout
                false -> selectedWorkout
            }
        }
        .filterNotNull()
        .map { it.item }
        .distinctUntilChanged()
        .flowOn(Dispatchers.Default)

    /**
     * Emits only after both flows have a value. Every item sharing the chosen dayIndex is marked;
     * adding 1 to both sides leaves the comparison unchanged. WhileSubscribed stops collection
     * when no one observes.
     */
    val workouts: StateFlow<List<WorkoutItem>?> = workoutModels
        .combine(mergedSelectWorkout) { workouts, workout ->
            val selectedDay = workout.workout.dayIndex + 1
            workouts.map {
                when (it.workout.dayIndex + 1 == selectedDay) {
                    true -> it.copy(isSelected = true)
                    false -> it
                }
            }
        }
        .flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Gives the first marked item, or null when no item matches.
     */
    val selectedWorkout: Flow<WorkoutItem?> = workouts
        .filterNotNull().map { it.find { it.isSelected } }
        .flowOn(Dispatchers.Default)

    // Selects the scheduled workout, or the first one if none is scheduled, unless its day is already selected
    private suspend fun selectNextWorkout(
        workoutItems: List<WorkoutItem>,
        externalWorkouts: List<WorkoutExternal>
    ) {
        // Falls back to the first item when nothing scheduled matches; an empty list leaves the
        // selection untouched.
        val scheduledWorkout = findScheduledWorkoutInteractor.find(externalWorkouts)
        val nextWorkout = workoutItems.find { scheduledWorkout?.id == it.workout.id }
            ?: workoutItems.firstOrNull()
        nextWorkout?.let {
            // Compares days rather than items, so a re-emitted list for the same day keeps the old
            // timestamp. A null current selection always differs and gets set.
            if (selectedWorkoutState.value?.item?.workout?.dayIndex?.plus(1) != it.workout.dayIndex.plus(1)) {
                selectedWorkoutState.value = ItemWithTimestamp(
                    item = it,
                    timestamp = System.currentTimeMillis()
                )
            }
        }
    }

    fun selectTrainingPlan() {
        viewModelScope.launch {
            // Suspends on isPlanSelectable through firstNotNull and calls select only when the
            // result is true.
            if (isPlanSelectable.firstNotNull()) {
                selectTrainingPlanInteractor.select(trainingPlanId)
            }
        }
    }

    /**
     * Pairs an item with the System.currentTimeMillis time at which it was chosen, so the combines
     * above can order the two sources.
     */
    data class ItemWithTimestamp(
        val item: WorkoutItem,
        val timestamp: Long,
    )
}
