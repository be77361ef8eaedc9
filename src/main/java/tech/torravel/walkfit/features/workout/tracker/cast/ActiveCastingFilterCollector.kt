/*
 * Passes on only those exercise/time pairs whose time is exactly zero, and drops every other pair.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class ActiveCastingFilterCollector(
    private val downstream: FlowCollector<Pair<WorkoutExercise, Millis>>,
) : FlowCollector<Pair<WorkoutExercise, Millis>> {

    override suspend fun emit(value: Pair<WorkoutExercise, Millis>) {
        // A pair carrying 5000 ms is dropped and one carrying 0 goes through unchanged, so the
        // pairs that pass keep their upstream order.
        if (value.second.value == 0L) downstream.emit(value)
    }
}
