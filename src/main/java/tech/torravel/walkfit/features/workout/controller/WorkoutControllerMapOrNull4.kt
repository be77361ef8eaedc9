package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

/**
 * Emits the active timed exercise with the share of its time that has passed, or null when there is none.
 */
fun StateFlow<Pair<WorkoutExercise, Duration>?>.activeExerciseProgress(
    controller: WorkoutController
): Flow<Pair<WorkoutExercise, Float>?> = flow {
    // Each upstream value goes through the collector, which reads the controller's timer at that
    // moment.
    this@activeExerciseProgress.collect(WorkoutControllerMapOrNull4Collector(this, controller))
}
