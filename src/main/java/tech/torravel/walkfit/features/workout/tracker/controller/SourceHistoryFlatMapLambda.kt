/*
 * Serves as a flat-map step that turns each incoming string into the activity summaries the
 * controller's interactor produces for it.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary

class SourceHistoryFlatMapLambda(
    private val controller: WorkoutController
) {
    suspend fun invoke(
        collector: FlowCollector<SyncSourceHistoryActivitySummary>,
        value: String
    ) {
        // emitAll suspends until the inner flow completes, so this call returns only after that
        // flow ends.
        collector.emitAll(controller.sourceHistorySummaryFlowInteractor.execute(value))
    }
}
