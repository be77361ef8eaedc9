/*
 * Presents an untyped flow as a flow of Ints by collecting the upstream through a new
 * RoundedValueCollector each time it is collected.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoundedValueFlow(
    private val upstream: Flow<Any?>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            collector = RoundedValueCollector(
                downstream = collector,
            ),
        )
    }
}
