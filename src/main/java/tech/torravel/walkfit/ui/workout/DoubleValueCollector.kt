/*
 * Feeds each Double from a flow into the fragment's binding, paired with the units the state
 * holder reports when that value arrives.
 */
package tech.torravel.walkfit.ui.workout

import common.app.core.feature.service.workout.state.WorkoutStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleValueCollector(
    private val flow: Flow<Double>,
    private val fragment: WorkoutTrackerFragment,
    private val stateHolder: WorkoutStateHolder
) : FlowCollector<Double> {

    suspend fun collect() {
        flow.collect(this)
    }

    override suspend fun emit(value: Double) {
        val binding = WorkoutTrackerFragment.getBinding(fragment)
        val doubleValueProperty = binding.doubleValueProperty
        // Units are read for every value rather than cached, so a units change applies from the
        // next emission.
        val units = stateHolder.units()
        doubleValueProperty.setValue(value, units)
    }
}
