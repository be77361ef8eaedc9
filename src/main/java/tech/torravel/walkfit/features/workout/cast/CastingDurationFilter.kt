/*
 * Wraps a downstream FlowCollector and forwards each pair to it only when the duration equals
 * Duration.ZERO; other pairs are dropped without any suspension.
 */
package tech.torravel.walkfit.features.workout.cast

import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

// Passes on only the pairs whose duration is zero.
class CastingDurationFilter(
    private val downstream: FlowCollector<Pair<WorkoutExercise, Duration>>,
) : FlowCollector<Pair<WorkoutExercise, Duration>> {

    override suspend fun emit(value: Pair<WorkoutExercise, Duration>) {
        if (value.second == Duration.ZERO) {
            downstream.emit(value)
        }
    }

}
