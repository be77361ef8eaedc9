/*
 * Feeds a flow of activity summaries into a SummaryCollector, which may finish the workout. With
 * takeFirst set, it reacts only to the first summary and then returns.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take
import tech.torravel.walkfit.shared.data.model.history.SyncSourceHistoryActivitySummary

class SummaryLaunchAndCollect(
    private val flow: Flow<SyncSourceHistoryActivitySummary>,
    private val takeFirst: Boolean,
    private val controller: WorkoutController
) {

    suspend fun run() {
        val sourceFlow = if (takeFirst) flow.take(1) else flow
        sourceFlow.collect(SummaryCollector(controller))
    }
}
