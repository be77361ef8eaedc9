/*
 * Forwards each workout's description to the downstream collector.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.workout.Workout

class WorkoutPreviewWorkoutNameMapCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Workout?> {
    override suspend fun emit(value: Workout?) {
        // A null workout and a null description both give an empty string, so downstream never
        // receives null.
        collector.emit(value?.description.orEmpty())
    }
}
