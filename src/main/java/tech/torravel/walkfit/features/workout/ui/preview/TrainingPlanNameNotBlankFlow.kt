/*
 * Turns each emitted training plan name into true when it has any non-whitespace character, so
 * empty or all-space names emit false.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrainingPlanNameNotBlankFlow(
    private val source: Flow<String>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { name ->
            val isNotBlank = name.isNotBlank()
            collector.emit(isNotBlank)
        }
    }
}
