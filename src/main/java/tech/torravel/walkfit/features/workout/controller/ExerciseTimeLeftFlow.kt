/*
 * Wraps a workout flow so that each collection collects the upstream through a fresh
 * ExerciseTimeLeftCollector, emitting one index-and-overshoot pair, or null, per upstream workout.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

internal class ExerciseTimeLeftFlow(
    private val upstream: Flow<WorkoutWithExercises?>,
) : Flow<Pair<Int, Duration>?> {

    override suspend fun collect(collector: FlowCollector<Pair<Int, Duration>?>) {
        upstream.collect(
            collector = ExerciseTimeLeftCollector(downstream = collector),
        )
    }
}
