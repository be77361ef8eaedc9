/*
 * Maps a stream of possibly null workouts to display text, one string for each upstream item,
 * through the name map collector.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.workout.Workout

class WorkoutPreviewWorkoutNameFlow(
    private val upstream: Flow<Workout?>
) : Flow<String> {
    /**
     * Each call starts a fresh upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(WorkoutPreviewWorkoutNameMapCollector(collector))
    }
}
