/*
 * Writes each number the flow emits into the fragment's calories property as a double, along with
 * units fetched again for that emission.
 */
package tech.torravel.walkfit.ui.workout

import core.app.data.source.units.workout.progress.ProgressSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal class CaloriesPropertyCollector(
    private val flow: Flow<Number>,
    private val fragment: WorkoutTrackerFragment,
    private val analytics: ProgressSource
) {
    /**
     * Suspends the caller until the flow completes.
     */
    suspend fun collect() {
        flow.collect {
            fragment.binding.caloriesProperty.setValue(it.toDouble(), analytics.fetchUnits())
        }
    }
}
