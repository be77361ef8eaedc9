/*
 * Converts each incoming pair into its exercise's position and the same fraction. A null pair or
 * exercise gives position 0, and a null pair also gives a null fraction.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class ProgressMapCollector(
    private val downstream: FlowCollector<Pair<Int, Float?>>
) : FlowCollector<Pair<WorkoutExercise?, Float>?> {
    override suspend fun emit(value: Pair<WorkoutExercise?, Float>?) {
        return downstream.emit(value = Pair(value?.first?.position ?: 0, value?.second))
    }
}
