/*
 * Forwards every ChromeCastState from the given flow to the collector unchanged, suspending until
 * the source flow completes.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import tech.torravel.walkfit.chromecast.model.ChromeCastState

internal suspend fun chromeCastStateTransform(
    collector: FlowCollector<ChromeCastState>,
    chromeCastState: Flow<ChromeCastState>,
) {
    collector.emitAll(chromeCastState)
}
