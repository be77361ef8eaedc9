/*
 * Republishes the exercise/duration pair from a StateFlow with the duration passed through
 * roundUpToSeconds, and leaves the exercise and any null as they are.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration
import tech.torravel.walkfit.common.models.workout.WorkoutExercise
import tech.torravel.walkfit.core.extensions.roundUpToSeconds

class ExerciseDurationFlow(
    private val source: StateFlow<Pair<WorkoutExercise, Duration>?>,
) : Flow<Pair<WorkoutExercise, Duration>?> {

    override suspend fun collect(collector: FlowCollector<Pair<WorkoutExercise, Duration>?>) {
        source.collect { exerciseDurationPair ->
            val emittedValue = exerciseDurationPair?.let { (exercise, duration) ->
                exercise to duration.roundUpToSeconds()
            }
            // Every upstream value is emitted, so two raw durations that round to the same value
            // are both forwarded.
            collector.emit(emittedValue)
        }
    }
}
