/*
 * Feeds each Long from a flow into the fragment's binding, together with the units the state
 * holder reports when that value arrives.
 */
package tech.torravel.walkfit.ui.workout

import common.app.core.feature.service.workout.state.WorkoutStateHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LongValueCollector(
    private val flow: Flow<Long>,
    private val fragment: WorkoutTrackerFragment,
    private val stateHolder: WorkoutStateHolder
) : FlowCollector<Long> {

    suspend fun collect() {
        // Suspends until the flow completes, and every emitted value passes through emit below.
        flow.collect(this)
    }

    override suspend fun emit(value: Long) {
        val binding = WorkoutTrackerFragment.getBinding(fragment)
        val longValueProperty = binding.longValueProperty
        val units = stateHolder.units()
        longValueProperty.setValue(value, units)
    }
}
