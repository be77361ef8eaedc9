/*
 * Shows each distance value from a flow in the fragment's propertySix view, formatted with the
 * controller's user units. Each emission checks for cancellation first and then reads the units
 * again, so a change of units appears with the next distance.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class DistanceCollector<T>(
    private val fragment: WorkoutTrackerFragment,
    private val controller: WorkoutController
) : FlowCollector<T> {

    override suspend fun emit(value: T) = fragment.run {
        currentCoroutineContext().ensureActive()
        // A value that is not a Number throws ClassCastException here, which ends the collection.
        val distanceMeters = (value as Number).toDouble()

        binding.propertySix.showValue(
            value = distanceMeters,
            userUnits = controller.userUnitsFlow.firstNotNull(),
        )
    }

}
