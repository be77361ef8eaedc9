/*
 * Feeds a flow of workouts into a PlaylistCollector, and can limit it to the first workout.
 */
package tech.torravel.walkfit.features.workout.tracker.cast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.common.models.workout.WorkoutWithExercises

internal class PlaylistCollection(
    private val flow: Flow<WorkoutWithExercises>,
    private val takeOne: Boolean,
    private val caster: WorkoutVideoCaster,
) {

    suspend fun run() {
        flow.let {
            // Without takeOne, every later workout emission loads the whole queue again.
            if (takeOne) it.take(1) else it
        }.collect(
            PlaylistCollector(
                caster = caster,
            )
        )
    }
}
