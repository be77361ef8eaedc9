/*
 * Merges several progress flows into one Float that is the mean of their latest values, recomputed
 * on every upstream emission; for example, 0.2 and 0.6 give 0.4.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class WorkoutPreviewViewModelCombineFloat(
    @JvmField val flows: Array<Flow<Float>>,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        combine(
            flows = flows,
            // Average of all progress values, NaN when there are none
            transform = { values -> values.average().toFloat() },
        ).collect(collector)
    }
}
