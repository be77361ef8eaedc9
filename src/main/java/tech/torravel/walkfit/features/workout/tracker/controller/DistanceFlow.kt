/*
 * Narrows a stream of workout summaries to their distance values by collecting the source through
 * DistanceCollector, one Double per summary.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.models.history.activities.workout.WorkoutDetailsSummary

class DistanceFlow(
    private val flow: Flow<WorkoutDetailsSummary>,
) : Flow<Double> {

    override suspend fun collect(collector: FlowCollector<Double>) {
        flow.collect(DistanceCollector(collector))
    }
}
