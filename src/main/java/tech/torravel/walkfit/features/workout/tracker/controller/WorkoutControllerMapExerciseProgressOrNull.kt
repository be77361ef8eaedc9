/*
 * Builds the progress flow by collecting upstream through a
 * WorkoutControllerExerciseProgressCollector that emits into the new flow.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

/**
 * Maps the time left of an exercise to its progress, nulls are passed through.
 */
internal fun WorkoutController.mapExerciseProgressOrNull(
    upstream: Flow<Pair<WorkoutExercise, Millis>?>,
): Flow<Pair<WorkoutExercise, Float>?> =
    flow {
        // The flow's own collector and this controller are handed over, so each upstream value is
        // emitted already mapped.
        upstream.collect(WorkoutControllerExerciseProgressCollector(this, this@mapExerciseProgressOrNull))
    }
