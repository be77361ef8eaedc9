/*
 * Feeds pause and resume booleans into a PauseResumeCollector. With collectFirstValue true only
 * the first value is handled; otherwise collection runs until the flow ends.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.take

internal suspend fun CollectPauseResume(
    collectFlow: Flow<Boolean>,
    collectFirstValue: Boolean,
    controller: FreeWalkController,
) {
    val flow = when (collectFirstValue) {
        true -> collectFlow.take(1)
        false -> collectFlow
    }
    flow.collect(PauseResumeCollector(controller))
}
