/*
 * Picks the progress stream by repeating mode: the view model's daily progress increase when
 * repeating, otherwise one sentinel value.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

internal class WorkoutPreviewFlatMapLatestProgress(
    private val viewModel: WorkoutPreviewViewModel,
) {
    suspend fun FlowCollector<Int>.emitProgress(isRepeatingMode: Boolean) {
        if (isRepeatingMode) {
            emitAll(
                viewModel.dailyProgressIncrease()
            )
        } else {
            // Int.MIN_VALUE marks non-repeating mode, so consumers must treat it apart from real
            // progress values.
            emitAll(flowOf(Int.MIN_VALUE))
        }
    }
}
