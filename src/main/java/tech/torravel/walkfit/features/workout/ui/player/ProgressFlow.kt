/*
 * Maps a state flow of exercise-and-fraction pairs into position-and-fraction pairs by wrapping
 * each collection in a ProgressMapCollector. Every collector of the result starts its own
 * collection of the state flow.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal fun StateFlow<Pair<WorkoutExercise?, Float>?>.progress(): Flow<Pair<Int, Float?>> {
    return object : Flow<Pair<Int, Float?>> {
        override suspend fun collect(collector: FlowCollector<Pair<Int, Float?>>) {
            this@progress.collect(ProgressMapCollector(collector))
        }
    }
}
