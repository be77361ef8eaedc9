/*
 * Turns any flow into a flow of elapsed workout time: each collection collects the upstream with a
 * WorkoutElapsedCollector bound to the same controller, sampling its timer once per upstream
 * emission.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WorkoutElapsedFlow(
    private val upstream: Flow<Any?>,
    private val controller: WorkoutController,
) : Flow<Duration> {

    override suspend fun collect(collector: FlowCollector<Duration>) {
        upstream.collect(
            collector = WorkoutElapsedCollector(
                downstream = collector,
                controller = controller,
            ),
        )
    }

}
