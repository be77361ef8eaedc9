/*
 * Each collect call runs the source once through a fresh ActiveWorkoutFilterCollector, so callers
 * receive only positive Long values.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveWorkoutFilterFlow(
    private val source: Flow<Long>
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect(ActiveWorkoutFilterCollector(collector))
    }
}
