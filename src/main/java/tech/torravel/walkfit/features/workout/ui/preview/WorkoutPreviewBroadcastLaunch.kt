/*
 * Wires the cast session event flow to the analytics collector; collect suspends for as long as
 * that flow keeps emitting.
 */
package tech.torravel.walkfit.features.workout.ui.preview

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.chromecast.model.ChromeCastSessionEvent

internal class WorkoutPreviewBroadcastLaunch(
    private val flow: Flow<ChromeCastSessionEvent>,
    private val viewModel: WorkoutPreviewViewModel,
) {
    /**
     * Every call creates its own collector, so two calls track each event twice.
     */
    suspend fun collect() {
        flow.collect(WorkoutPreviewBroadcastCollector(viewModel))
    }
}
