/*
 * Emits the progress increase for a fixed date, driven by the view model's enabled blocks. Null
 * lists are skipped, and each new list cancels the running calculation and starts a fresh
 * WorkoutPreviewViewModelProgressIncreaseFlowInner.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import java.time.LocalDate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

internal class WorkoutPreviewViewModelProgressIncreaseFlowLatest(
    val viewModel: WorkoutPreviewViewModel,
) {
    /**
     * The transformLatest receiver is passed as the collector, so inner emissions go straight
     * downstream.
     */
    suspend fun invoke(collector: FlowCollector<Int>, value: LocalDate) {
        // Restarts the progress calculation whenever the enabled blocks change
        collector.emitAll(
            viewModel.enabledBlocks.filterNotNull().transformLatest { list ->
                WorkoutPreviewViewModelProgressIncreaseFlowInner(viewModel, value).invoke(
                    this,
                    list,
                )
            },
        )
    }
}
