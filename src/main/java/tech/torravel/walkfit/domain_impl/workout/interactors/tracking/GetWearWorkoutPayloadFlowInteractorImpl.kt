/*
 * Turns workout payloads synced from the watch into the app's WorkoutPayload model. invoke exposes
 * the data client's flow, and every emission passes through mapToWorkoutPayload. That method
 * copies the timestamps, exercise position, activity id and period lists unchanged, and converts
 * only the state key and the health data.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.workout.WorkoutHealthData
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.common.models.workout.enums.WorkoutState
import tech.torravel.walkfit.domain.workout.interactors.tracking.GetWearWorkoutPayloadFlowInteractor
import tech.torravel.walkfit.shared.data.client.WorkoutPayloadDataClient
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutPayload

@Bound
class GetWearWorkoutPayloadFlowInteractorImpl @Inject constructor(
    private val dataClient: WorkoutPayloadDataClient.Watch,
) : GetWearWorkoutPayloadFlowInteractor {

    override operator fun invoke(): Flow<WorkoutPayload?> {
        // The mapping runs on each emission, so the returned flow gives one mapped value for each
        // value the client's flow emits.
        return dataClient.getFlow().map(::mapToWorkoutPayload)
    }

    private fun mapToWorkoutPayload(syncWorkoutPayload: SyncWorkoutPayload?): WorkoutPayload? {
        // A null sync payload yields null instead of a default payload.
        syncWorkoutPayload ?: return null
        // The state key is matched against WorkoutState.key, and a key that no entry has falls
        // back to the first declared entry, so an unrecognised value never fails the mapping.
        // Missing health data stays null. Otherwise each exercise position keys its distance,
        // calories and steps in a persistent map built with mutate, and the result is tagged with
        // the WEAR_OS source.
        return WorkoutPayload(
            stateTimestamp = syncWorkoutPayload.stateTimestamp,
            state = WorkoutState.entries.firstOrNull { state ->
                state.key == syncWorkoutPayload.state
            } ?: WorkoutState.entries[0],
            currentExercisePositionTimestamp = syncWorkoutPayload.currentExercisePositionTimestamp,
            currentExercisePosition = syncWorkoutPayload.currentExercisePosition,
            activityId = syncWorkoutPayload.activityId,
            healthData = syncWorkoutPayload.healthData?.let { syncHealthData ->
                WorkoutHealthData(
                    source = WorkoutHealthData.Source.WEAR_OS,
                    exercises = persistentMapOf<Int, WorkoutHealthData.WorkoutExerciseHealthData>()
                        .mutate { exercises ->
                            syncHealthData.exercises.forEach { (position, data) ->
                                exercises[position] = WorkoutHealthData.WorkoutExerciseHealthData(
                                    distance = data.distance,
                                    calories = data.calories,
                                    steps = data.steps,
                                )
                            }
                        },
                )
            },
            activityPeriods = syncWorkoutPayload.activityPeriods,
            exercisePeriods = syncWorkoutPayload.exercisePeriods,
            exerciseIntroPeriods = syncWorkoutPayload.exerciseIntroPeriods,
        )
    }
}
