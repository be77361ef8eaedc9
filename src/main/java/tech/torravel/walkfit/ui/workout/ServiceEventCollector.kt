package tech.torravel.walkfit.ui.workout

import core.app.data.source.units.workout.progress.ProgressSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal class ServiceEventCollector(
    private val flow: Flow<Number>,
    private val fragment: WorkoutTrackerFragment,
    private val analytics: ProgressSource
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, refreshing once per
     * emission.
     */
    suspend fun collect() {
        flow.collect {
            // Every emission refreshes the progress; the emitted value itself is not used.
            it.toLong()
            fragment.updateProgress(analytics)
        }
    }
}
