/*
 * Feeds every number the flow emits to the fragment's speed property as a double, together with
 * units looked up per emission.
 */
package tech.torravel.walkfit.ui.workout

import core.app.data.source.units.workout.progress.ProgressSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal class SpeedPropertyCollector(
    private val flow: Flow<Number>,
    private val fragment: WorkoutTrackerFragment,
    private val analytics: ProgressSource
) {
    /**
     * Suspends until the upstream flow finishes.
     */
    suspend fun collect() {
        flow.collect {
            fragment.binding.speedProperty.setValue(it.toDouble(), analytics.fetchUnits())
        }
    }
}
