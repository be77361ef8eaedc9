/*
 * Wraps an upstream flow of exercise/time pairs so that each collection sees only the pairs whose
 * time is zero.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class ActiveCastingFilter(
    private val upstream: Flow<Pair<WorkoutExercise, Millis>>
) : Flow<Pair<WorkoutExercise, Millis>> {

    /**
     * Each collect call starts a new upstream collection with its own filtering collector, so the
     * filter keeps no state from one collection to the next.
     */
    override suspend fun collect(collector: FlowCollector<Pair<WorkoutExercise, Millis>>) {
        upstream.collect(
            ActiveCastingFilterCollector(collector)
        )
    }
}
