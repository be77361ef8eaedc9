/*
 * Emits each workout's name downstream, and a null workout becomes an empty string, so downstream
 * never receives null.
 */
package tech.torravel.walkfit.features.workout.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.workout.Workout

class WorkoutNameCollector(
    private val downstream: FlowCollector<String>
) : FlowCollector<Workout?> {

    override suspend fun emit(value: Workout?) {
        downstream.emit(value?.name ?: "")
    }

}
