/*
 * Maps each emitted workout to the index of the exercise whose running sum of predicted times
 * first passes the workout's total duration, paired with how far it overshoots; a null workout is
 * forwarded as null.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

internal class ExerciseTimeLeftCollector(
    private val downstream: FlowCollector<Pair<Int, Duration>?>,
) : FlowCollector<WorkoutWithExercises?> {

    override suspend fun emit(value: WorkoutWithExercises?) {
        val leftFor = value?.let { safeWorkout ->
            val totalDuration = safeWorkout.totalDuration.inWholeSeconds.seconds

            var counter = Duration.ZERO

            // Index of the exercise during which the summed time passes the total, or -1 if none does
            var shiftRelativeExercise = -1
            var leftFor: Duration = Duration.ZERO

            for ((index, exercise) in safeWorkout.exercises.withIndex()) {
                counter += exercise.predictedTime
                // Strictly greater: for exercises of 60s and 90s with a 100s total, the sum hits
                // 150s at index 1, giving (1, 50s); sums that never pass the total leave (-1,
                // ZERO).
                if (counter > totalDuration) {
                    shiftRelativeExercise = index
                    leftFor = (counter - totalDuration)
                    break
                }
            }

            shiftRelativeExercise to leftFor
        }
        downstream.emit(leftFor)
    }
}
