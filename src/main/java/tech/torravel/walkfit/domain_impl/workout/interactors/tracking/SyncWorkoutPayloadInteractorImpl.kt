/*
 * Sends tracked workout payloads to the Phone variant of the payload data client, mapping each
 * domain payload onto the shared sync model. The single suspend method collects the given flow, so
 * it suspends for as long as the source keeps emitting. Each payload that passes the activity
 * filter is put with the urgent flag set.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import tech.torravel.walkfit.common.models.workout.WorkoutPayload
import tech.torravel.walkfit.domain.workout.interactors.tracking.SyncWorkoutPayloadInteractor
import tech.torravel.walkfit.shared.data.client.WorkoutPayloadDataClient
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutHealthData
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutPayload

@Bound
class SyncWorkoutPayloadInteractorImpl @Inject constructor(
    private val dataClient: WorkoutPayloadDataClient.Phone,
) : SyncWorkoutPayloadInteractor {

    /**
     * Payloads are handled one at a time, because collect does not take the next payload until put
     * has returned for the current one. State is sent as its key. The exercises map keeps its
     * keys, and each entry is reduced to distance, calories and steps. A null health data becomes
     * null instead of an empty map. The three period lists are passed through without mapping.
     */
    override suspend fun invoke(flow: Flow<WorkoutPayload>) {
        // Only payloads that belong to an activity are sent
        flow.filter { payload -> payload.activityId != null }
            .collect { payload ->
                dataClient.put(
                    data = SyncWorkoutPayload(
                        currentExercisePositionTimestamp = payload.currentExercisePositionTimestamp,
                        stateTimestamp = payload.stateTimestamp,
                        state = payload.state.key,
                        currentExercisePosition = payload.currentExercisePosition,
                        activityId = payload.activityId,
                        healthData = payload.healthData?.let { healthData ->
                            SyncWorkoutHealthData(
                                exercises = healthData.exercises.mapValues { (_, healthData) ->
                                    SyncWorkoutHealthData.SyncWorkoutExerciseHealthData(
                                        distance = healthData.distance,
                                        calories = healthData.calories,
                                        steps = healthData.steps,
                                    )
                                }
                            )
                        },
                        activityPeriods = payload.activityPeriods,
                        exercisePeriods = payload.exercisePeriods,
                        exerciseIntroPeriods = payload.exerciseIntroPeriods,
                    ),
                    urgent = true,
                    null,
                )
            }
    }

}
