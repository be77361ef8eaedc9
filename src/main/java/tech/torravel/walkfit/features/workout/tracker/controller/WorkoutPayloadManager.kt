/*
 * Keeps a local record of a workout's state and exercise progress and merges it with a payload
 * arriving from a wear source. Local edits go through updatePayload into payloadFlow, which setup
 * hands to the sync interactor. The payload flow combines local data, wear data and the active
 * controller's workout id, choosing the newer state and the newer exercise progress separately.
 * Calling reset clears both the local payload and the controller, so payload falls back to EMPTY.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import tech.torravel.fitapps_core.coroutines.BaseCoroutineController
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.WorkoutState
import tech.torravel.walkfit.domain.workout.interactors.tracking.SyncWorkoutPayloadInteractor
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.GetWearWorkoutPayloadFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.SyncWorkoutPayloadInteractorImpl
import javax.inject.Inject

@StabilityInferred
class WorkoutPayloadManager @Inject constructor(
    syncInteractor: SyncWorkoutPayloadInteractorImpl,
    wearPayloadInteractor: GetWearWorkoutPayloadFlowInteractorImpl,
) : BaseCoroutineController() {

    val syncInteractor: SyncWorkoutPayloadInteractor = syncInteractor

    /**
     * The controller's workoutId is itself a state flow: payload follows it through flatMapLatest,
     * and updatePayload reads its current value.
     */
    val controllerFlow = MutableStateFlow<WorkoutController?>(null)
    val payloadFlow = MutableStateFlow(WorkoutPayload.EMPTY)

    /**
     * Null emissions are dropped, so this keeps the last real wear payload; Eagerly starts
     * collecting as soon as the manager is built.
     */
    val wearPayloadFlow = wearPayloadInteractor()
        .filterNotNull()
        .stateIn(scope, SharingStarted.Eagerly, WorkoutPayload.EMPTY)

    val payload = combine(
        payloadFlow,
        wearPayloadFlow,
        controllerFlow.flatMapLatest { it?.workoutId ?: flowOf(null) }
    ) { payload, wearPayload, workoutId ->
        when {
            // Without a controller or workout id, stored payloads are ignored.
            workoutId == null -> WorkoutPayload.EMPTY
            wearPayload.workoutId == workoutId -> {
                // The more recent state and exercise progress win, each taken from whichever source is newer
                val statePayload = wearPayload.takeIf { it.stateTime.isAfter(payload.stateTime) } ?: payload
                // For example, a wear stateTime of 10:05 against a local 10:03 takes the wear
                // state, while a wear exerciseTime of 10:01 against a local 10:04 keeps the local
                // index. Equal times keep the local value, because isAfter is strict.
                val exercisePayload = wearPayload.takeIf { it.exerciseTime.isAfter(payload.exerciseTime) } ?: payload
                WorkoutPayload(
                    statePayload.stateTime,
                    statePayload.state,
                    exercisePayload.exerciseTime,
                    exercisePayload.exerciseIndex,
                    workoutId,
                )
            }
            // A local payload from another workout is relabelled with the current id rather than
            // discarded.
            payload.workoutId != workoutId -> payload.copy(workoutId = workoutId)
            else -> payload
        }
    }.stateIn(scope, SharingStarted.Eagerly, WorkoutPayload.EMPTY)

    fun setup() {
        // The sync runs in the manager's scope, so setup returns at once.
        scope.launch {
            syncInteractor(payloadFlow)
        }
    }

    override fun reset() {
        payloadFlow.value = WorkoutPayload.EMPTY
        controllerFlow.value = null
    }

    /**
     * Locking keeps each read-modify-write whole, so concurrent state and index updates cannot
     * overwrite each other's field.
     */
    @Synchronized
    fun updatePayload(
        updater: () -> WorkoutPayload,
    ) {
        val newPayload = updater()
        val newWorkoutId = newPayload.workoutId
        val curWorkoutId = controllerFlow.value?.workoutId?.value
        // Stored payloads always carry the current controller's workout id, or null when there is
        // no controller.
        payloadFlow.value = newPayload
            .takeIf { newWorkoutId == curWorkoutId }
            ?: newPayload.copy(workoutId = controllerFlow.value?.workoutId?.value)
    }

    fun updateState(state: WorkoutState) {
        // Stamping the time lets the merge prefer this change over older wear data.
        updatePayload {
            payloadFlow.value.copy(
                stateTime = LocalDateTime.now(),
                state = state,
            )
        }
    }

    fun updateExerciseIndex(index: Int) {
        updatePayload {
            payloadFlow.value.copy(
                exerciseTime = LocalDateTime.now(),
                exerciseIndex = index,
            )
        }
    }
}
