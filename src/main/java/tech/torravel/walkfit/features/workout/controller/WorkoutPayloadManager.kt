/*
 * Keeps the workout payload for the current activity by merging a locally edited copy with one
 * received from the wear device. The controller given to setup supplies the activity id that both
 * streams follow, and wear payloads for any other activity turn into EMPTY. Local edits go through
 * updatePayload, which tags them with that id. mergedPayload is the combined result, shared
 * eagerly on the executor scope, and onCancel resets the local copy and detaches the controller.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import tech.torravel.fitapps_core.coroutines.BaseCoroutineController
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.core.extensions.orEmpty
import tech.torravel.walkfit.core.provider.DefaultTimestampProvider
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.GetWearWorkoutPayloadFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.workout.interactors.tracking.SyncWorkoutPayloadInteractorImpl
import tech.torravel.walkfit.shared.utils.PeriodsUtils
import javax.inject.Inject

class WorkoutPayloadManager @Inject constructor(
    val syncWorkoutPayloadInteractor: SyncWorkoutPayloadInteractorImpl,
    getWearWorkoutPayloadFlowInteractor: GetWearWorkoutPayloadFlowInteractorImpl,
) : BaseCoroutineController() {
    val timestampProvider: DefaultTimestampProvider = DefaultTimestampProvider

    /**
     * Null until setup and again after onCancel.
     */
    private val controllerState: MutableStateFlow<WorkoutController?> =
        MutableStateFlow(value = null)

    private val wearPayload: StateFlow<WorkoutPayload>

    /**
     * Written by updatePayload, reset by onCancel, and handed to the sync interactor in setup.
     */
    private val localPayload: MutableStateFlow<WorkoutPayload> =
        MutableStateFlow(value = WorkoutPayload.EMPTY)

    val mergedPayload: StateFlow<WorkoutPayload>

    init {

        wearPayload =
            combine(
                flow = getWearWorkoutPayloadFlowInteractor.invoke().flowOn(Dispatchers.IO),
                flow2 = controllerState.flatMapLatest {
                    // flatMapLatest drops the previous controller's id flow as soon as another
                    // controller is set.
                    it?.activityIdFlow.orEmpty()
                }
            ) { payload, currentActivityId: String? ->
                payload?.takeIf { it.activityId == currentActivityId }
            }.map {
                // A null or mismatched wear payload becomes EMPTY, so this state never holds null.
                it ?: WorkoutPayload.EMPTY
            }.stateIn(
                scope = this.executor.scope,
                started = SharingStarted.Eagerly,
                initialValue = WorkoutPayload.EMPTY,
            )

        mergedPayload = combine(
            flow = localPayload,
            flow2 = wearPayload,
            flow3 = controllerState.flatMapLatest {
                it?.activityIdFlow.orEmpty()
            },
        ) { localPayload, wearPayload, currentActivityId ->
            when {
                // With no activity id there is nothing to merge, whatever either payload holds.
                currentActivityId == null -> WorkoutPayload.EMPTY
                // The state and the exercise position each take their source by their own
                // timestamps, while periods from both sides are merged. For example, wear state at
                // 100 with priority 2 against local at 200 with priority 1 keeps wear, because its
                // priority is higher.
                wearPayload.activityId == currentActivityId -> {
                    // The wear state is taken unless it is older and has no higher priority than the local one
                    val stateSource = if (
                        wearPayload.stateTimestamp < localPayload.stateTimestamp
                        && wearPayload.state.priority <= localPayload.state.priority
                    ) localPayload
                    else wearPayload
                    // Ties keep wear, since local wins only with a strictly newer position
                    // timestamp: wear 100 against local 150 takes local, and 150 against 150 takes
                    // wear.
                    val exercisePositionSource = if (
                        wearPayload.currentExercisePositionTimestamp
                        < localPayload.currentExercisePositionTimestamp
                    ) localPayload else wearPayload

                    // All other fields come from the wear payload, and activityId is forced to the
                    // current one.
                    wearPayload.copy(
                        stateTimestamp = stateSource.stateTimestamp,
                        state = stateSource.state,
                        currentExercisePositionTimestamp = exercisePositionSource.currentExercisePositionTimestamp,
                        currentExercisePosition = exercisePositionSource.currentExercisePosition,
                        activityId = currentActivityId,
                        activityPeriods = PeriodsUtils.mergePeriods(
                            localPayload.activityPeriods,
                            wearPayload.activityPeriods,
                        ),
                        exercisePeriods = PeriodsUtils.mergePeriodMaps(
                            localPayload.exercisePeriods,
                            wearPayload.exercisePeriods,
                        ),
                        exerciseIntroPeriods = PeriodsUtils.mergePeriodMaps(
                            localPayload.exerciseIntroPeriods,
                            wearPayload.exerciseIntroPeriods,
                        )
                    )
                }
                else -> {
                    // The wear payload belongs to another activity, so the local copy is used
                    // alone and relabelled with the current id if it differs.
                    localPayload.let {
                        if (it.activityId != currentActivityId) {
                            it.copy(activityId = currentActivityId)
                        } else {
                            it
                        }
                    }
                }
            }
        }.stateIn(
            scope = executor.scope,
            started = SharingStarted.Eagerly,
            initialValue = WorkoutPayload.EMPTY
        )
    }

    /**
     * Resetting controllerState makes both merges follow a null controller again, until the next
     * setup.
     */
    override fun onCancel() {
        localPayload.value = WorkoutPayload.EMPTY
        controllerState.value = null
    }

    /**
     * Synchronized so that concurrent callers run their provider and write one at a time. A
     * provider that reads localPayload.value, as onWorkoutStateChanged does, therefore sees the
     * previous write.
     */
    @Synchronized
    fun updatePayload(provider: () -> WorkoutPayload) {
        val providedPayload = provider()
        val newPayload = providedPayload.let {
            // A payload tagged with a different activity is relabelled with the current
            // controller's id. With no controller, that id is null.
            if (it.activityId == controllerState.value?.activityIdFlow?.value) {
                it
            } else {
                null
            }
        } ?: providedPayload.copy(activityId = controllerState.value?.activityIdFlow?.value)
        localPayload.value = newPayload
    }

    /**
     * The state is stamped with the current time so the merge can weigh it against the wear
     * state's timestamp and priority.
     */
    fun onWorkoutStateChanged(state: WorkoutState) = updatePayload {
        localPayload.value.copy(state = state, stateTimestamp = timestampProvider.get())
    }

    /**
     * Attaches the controller whose activity both merges follow. Each call launches another sync
     * of localPayload.
     */
    fun setup(controller: WorkoutController) {
        controllerState.value = controller
        executor.scope.launch {
            syncWorkoutPayloadInteractor(localPayload)
        }
    }
}
