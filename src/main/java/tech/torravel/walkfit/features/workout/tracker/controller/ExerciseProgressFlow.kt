/*
 * Exposes, per workout update, which exercise crosses the workout's half-duration mark and how far
 * past it, as computed by ExerciseProgressCollector; a null workout yields null.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

class ExerciseProgressFlow(
    private val flow: Flow<WorkoutWithExercises?>
) : Flow<Pair<Int, Seconds>?> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, Seconds>?>) {
        flow.collect(ExerciseProgressCollector(collector))
    }
}
