/*
 * Keeps the workout config sent through the config data client in step with the latest training
 * plan id, workout position, workout, activity id and treadmill preference. The five sources are
 * combined, so nothing is sent until each one has emitted at least once. After that, any new
 * emission rebuilds the whole config from the latest values of all five. Mapping runs on the
 * default dispatcher, while each put happens in the collector's context. The call suspends until
 * the combined flow ends or the caller is cancelled.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.tracking

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlin.time.DurationUnit
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.domain.workout.interactors.tracking.SyncWorkoutWithNodesInteractor
import tech.torravel.walkfit.domain_impl.workout.prefs.WorkoutPrefsManager
import tech.torravel.walkfit.shared.data.client.WorkoutConfigDataClient
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkout
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutConfig
import tech.torravel.walkfit.shared.data.model.workout.SyncWorkoutExercise

@Bound
class SyncWorkoutWithNodesInteractorImpl @Inject constructor(
    private val workoutConfigDataClient: WorkoutConfigDataClient,
    private val prefsManager: WorkoutPrefsManager,
) : SyncWorkoutWithNodesInteractor {

    /**
     * The combined flow completes only after all five sources complete. With a hot preference
     * stream among them, this call usually runs until its coroutine is cancelled.
     */
    override suspend fun syncWorkout(
        trainingPlanIdFlow: Flow<Long>,
        workoutPositionFlow: Flow<Int>,
        activityIdFlow: Flow<String?>,
        workoutWithExercises: Flow<WorkoutWithExercises?>,
    ) {
        // Null workouts and null activity ids are dropped before combining, not sent, so combine
        // keeps using the last non-null value. The plan id and position flows are not filtered.
        // Enum fields such as workout type, activity type, block type, pace and exercise type are
        // sent as their keys. The treadmill flag is true only when the preference is on and the
        // activity type is WALKING. With the preference on and any other activity type, false is
        // sent.
        combine(
            trainingPlanIdFlow,
            workoutPositionFlow,
            workoutWithExercises.filterNotNull(),
            activityIdFlow.filterNotNull(),
            prefsManager.treadmillEnabled.updates(),
        ) { trainingPlanId, workoutPosition, workout, activityId, isTreadmillEnabled ->
            SyncWorkoutConfig(
                trainingPlanId = trainingPlanId,
                workoutPosition = workoutPosition,
                activityId = activityId,
                workout = SyncWorkout(
                    id = workout.id,
                    name = workout.name,
                    type = workout.type.key,
                    activityType = workout.activityType.key,
                    exercises = workout.exercises.map { exercise ->
                        SyncWorkoutExercise(
                            id = exercise.id,
                            blockId = exercise.blockId,
                            blockType = exercise.blockType.key,
                            position = exercise.position,
                            pace = exercise.pace.key,
                            minHeartRate = exercise.minHeartRate,
                            maxHeartRate = exercise.maxHeartRate,
                            introDurationSeconds = exercise.introDuration?.toLong(DurationUnit.SECONDS),
                            value = when (val value = exercise.value) {
                                is WorkoutExercise.Value.Distance -> {
                                    // Distance keeps its meters and Repetitions keeps its amount
                                    // unchanged; only the duration-based values below need a unit
                                    // conversion.
                                    SyncWorkoutExercise.Value.Distance(
                                        meters = value.meters,
                                    )
                                }
                                is WorkoutExercise.Value.Repetitions -> {
                                    SyncWorkoutExercise.Value.Repetitions(
                                        amount = value.amount,
                                    )
                                }
                                is WorkoutExercise.Value.Rest -> {
                                    // Rest and Time durations, like introDuration and
                                    // predictedTime, are sent as whole seconds, and toLong drops
                                    // the fraction, so a duration of 90.9 seconds is sent as 90. A
                                    // null introDuration is sent as null.
                                    SyncWorkoutExercise.Value.Rest(
                                        seconds = value.time.toLong(DurationUnit.SECONDS),
                                    )
                                }
                                is WorkoutExercise.Value.Time -> {
                                    SyncWorkoutExercise.Value.Time(
                                        seconds = value.time.toLong(DurationUnit.SECONDS),
                                    )
                                }
                            },
                            predictedCalories = exercise.predictedCalories,
                            introPredictedCalories = exercise.introPredictedCalories,
                            predictedTimeSeconds = exercise.predictedTime.toLong(DurationUnit.SECONDS),
                            predictedDistanceMeters = exercise.predictedDistanceMeters,
                            name = exercise.name,
                            description = exercise.description,
                            basePace = exercise.basePace,
                            mets = exercise.mets,
                            videoUrl = exercise.videoUrl,
                            audioDescriptionUrl = exercise.audioDescriptionUrl,
                            audioNameUrl = exercise.audioNameUrl,
                            preview = exercise.preview,
                            type = exercise.type.key,
                        )
                    },
                    isAdditionalAudioEnabled = workout.isAdditionalAudioEnabled,
                ),
                isTreadmillEnabled = isTreadmillEnabled && workout.activityType == WorkoutActivityType.WALKING,
            )
        }.flowOn(Dispatchers.Default)
            .collect { data -> workoutConfigDataClient.put(data, true, null) }
    }

}
