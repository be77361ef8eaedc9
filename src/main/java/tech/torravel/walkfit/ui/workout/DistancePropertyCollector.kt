/*
 * Shows each value from the flow on the fragment's distance property, converted to a double and
 * paired with freshly fetched units.
 */
package tech.torravel.walkfit.ui.workout

import core.app.data.source.units.workout.progress.ProgressSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal class DistancePropertyCollector(
    private val flow: Flow<Number>,
    private val fragment: WorkoutTrackerFragment,
    private val analytics: ProgressSource
) {
    /**
     * Does not return while the flow keeps emitting.
     */
    suspend fun collect() {
        flow.collect {
            fragment.binding.distanceProperty.setValue(it.toDouble(), analytics.fetchUnits())
        }
    }
}
