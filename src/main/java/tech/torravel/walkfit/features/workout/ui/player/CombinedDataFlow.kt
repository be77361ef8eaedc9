/*
 * Merges an array of flows into one stream of DataUpdated events. combineInternal keeps each
 * flow's latest value in an array from CombineArrayFactory and hands it to combineTransform on
 * updates once every flow has emitted. The file-level suppression allows calling this internal
 * coroutines function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent

internal class CombinedDataFlow(
    private val flows: Array<Flow<*>>
) : Flow<WorkoutPlayerEvent.DataUpdated> {
    override suspend fun collect(collector: FlowCollector<WorkoutPlayerEvent.DataUpdated>) {
        // Emits a DataUpdated event built from the latest value of every flow
        collector.combineInternal(flows, CombineArrayFactory(flows)) { values ->
            combineTransform(this, values)
        }
    }
}
