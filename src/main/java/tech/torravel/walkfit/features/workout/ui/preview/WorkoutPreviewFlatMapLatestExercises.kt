/*
 * Chooses which exercise stream to emit into the receiving collector: in repeating mode it relays
 * the view model's enabled blocks mapped to fitness exercises, otherwise it emits a single null.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import tech.torravel.walkfit.common.models.workout.WorkoutExercise

internal class WorkoutPreviewFlatMapLatestExercises(
    private val viewModel: WorkoutPreviewViewModel,
) {
    /**
     * When not repeating it emits one null, which stays distinct from an empty exercise list.
     */
    suspend fun FlowCollector<List<WorkoutExercise>?>.emitExercises(isRepeatingMode: Boolean) {
        if (isRepeatingMode) {
            emitAll(viewModel.enabledBlocks.mapToFitnessExercises())
        } else {
            emitAll(flowOf(null))
        }
    }
}
