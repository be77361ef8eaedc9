/*
 * Loads the workouts of one challenge, picks one to preselect and exposes the list with that item
 * flagged. Each list emitted by workoutItems is turned into WorkoutItem values, and when the
 * automatic choice changes it is written to selectedItem with a timestamp. selectedItem and
 * scheduledItem are timestamped so the newer one wins in mergedSelectWorkout. workouts combines
 * the list with that winner and marks it selected, and selectedWorkoutItem reads the mark back.
 */
package tech.torravel.walkfit.ui.challenge

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.shared.app.domain.interactor.workouts.GetWorkoutsExternalInteractor
import tech.torravel.walkfit.models.workout.WorkoutData
import tech.torravel.walkfit.models.workout.WorkoutExternal
import common.shared.app.domain.util.normalize
import common.shared.app.ui.workout.item.WorkoutItem
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_arch.mapper.Mapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class ChallengeViewModel(
    savedStateHandle: SavedStateHandle,
    getWorkoutsExternalInteractor: GetWorkoutsExternalInteractor,
    private val workoutExternalToWorkoutDataMapper: Mapper<WorkoutExternal, WorkoutData>,
) : BaseViewModel(Dispatchers.Default) {

    private data class ItemWithTimestamp(
        val item: WorkoutItem,
        val timestamp: Long,
    )

    /**
     * A missing "challenge_id" argument throws IllegalStateException while the view model is being
     * built.
     */
    private val challengeId = savedStateHandle.get<Int>("challenge_id")
        ?: error("Can't find challenge id")

    /**
     * The map lambda uses selectedItem, which is declared below; this works because the lambda
     * runs only when the flow is collected, after construction.
     */
    val workoutItems = getWorkoutsExternalInteractor.execute(challengeId)
        .map { list ->
            val items = list.map { WorkoutItem(it, false) }
            val notFinished = list.count { !it.isFinished }
            /**
             * If a branch gives null, the elvis falls back to the last item; an empty list yields
             * null and leaves the selection untouched.
             */
            val workoutToSelect = when {
                //all workouts are not finished -> the last workout to select
                notFinished == list.size -> items.lastOrNull()
                //some workouts are not finished -> the active workout to select
                notFinished > 0 -> {
                    // The whole list is mapped to one WorkoutData, and the item whose key and
                    // workoutId both match it is chosen.
                    val activeWorkout = workoutExternalToWorkoutDataMapper.map(list).normalize()
                    items.firstOrNull {
                        it.workout.key == activeWorkout.key && it.workout.workoutId == activeWorkout.workoutId
                    }
                }
                //all workouts are finished -> the next after last finished
                else -> {
                    // Example: three finished workouts whose latest date is at index 1 select the
                    // workout at index 2. If the latest is at index 2, the result is null and the
                    // last item is used.
                    val lastFinished = list.maxByOrNull { it.date }
                    val index = list.indexOf(lastFinished)
                    if (index < list.size - 1 && index >= 0) {
                        val nextId = list[index + 1].workoutId
                        items.find { it.workout.workoutId == nextId }
                    } else null
                }
            } ?: items.lastOrNull()

            /**
             * The timestamp is only refreshed when the chosen id changes, so re-emitting the same
             * choice does not override a newer scheduled item.
             */
            if (workoutToSelect != null && selectedItem.value?.item?.id() != workoutToSelect.id()) {
                selectedItem.value = ItemWithTimestamp(
                    item = workoutToSelect,
                    timestamp = System.currentTimeMillis(),
                )
            }
            items
        }
        .flowOn(dispatcher)

    private val selectedItem = MutableStateFlow<ItemWithTimestamp?>(null)
    private val scheduledItem = MutableStateFlow<ItemWithTimestamp?>(null)

    /**
     * Emits the selected item only when it is strictly newer than the scheduled one; a null
     * scheduled item counts as time 0.
     */
    val newScheduledWorkout = selectedItem
        .filterNotNull()
        .combine(scheduledItem) { selected, scheduled ->
            if (selected.timestamp > (scheduled?.timestamp ?: 0)) selected.item else null
        }
        .filterNotNull()
        .distinctUntilChanged()
        .flowOn(dispatcher)

    // Perform merging logic for selected and scheduled items
    val mergedSelectWorkout = selectedItem
        .filterNotNull()
        .combine(scheduledItem) { selected, scheduled ->
            if (selected.timestamp > (scheduled?.timestamp ?: 0)) {
                selected
            } else {
                // On equal timestamps the scheduled item wins.
                scheduled
            }
        }
        .filterNotNull()
        .map { it.item }
        .distinctUntilChanged()
        .flowOn(dispatcher)

    /**
     * Stays null until both the list and a merged selection have emitted.
     */
    val workouts = workoutItems
        .combine(mergedSelectWorkout) { workoutList, selectedWorkout ->
            workoutList.map { workoutItem ->
                if (workoutItem.id() == selectedWorkout.id()) {
                    workoutItem.copy(selected = true)
                } else workoutItem
            }
        }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)


    /**
     * Emits null when no item carries the selected flag.
     */
    val selectedWorkoutItem = workouts
        .filterNotNull()
        .map { list -> list.firstOrNull { it.selected } }
        .flowOn(dispatcher)

    companion object {
        const val INITIAL_INDEX = 0
    }

}
