/*
 * Collects cast session events, handing each to a SessionEventCollector bound to the view model,
 * and suspends until the flow ends.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent

internal suspend fun collectSessionEvents(
    flow: Flow<ChromeCastSessionEvent>,
    viewModel: WorkoutPlayerViewModel,
) {
    flow.collect(collector = SessionEventCollector(viewModel = viewModel))
}
