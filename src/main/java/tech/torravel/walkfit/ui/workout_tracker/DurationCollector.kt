/*
 * Shows each emitted workout duration, as whole milliseconds, in the fragment's propertyThree
 * view, with the units taken from the controller's user units flow for that emission.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class DurationCollector(
    private val controller: WorkoutController,
    private val fragment: WorkoutTrackerFragment,
) : FlowCollector<Duration> {

    override suspend fun emit(value: Duration) {
        // Throws if the collecting coroutine was cancelled, so no view update runs after
        // cancellation.
        coroutineContext.ensureActive()
        fragment.binding.propertyThree.showValue(
            duration = value.inWholeMilliseconds,
            units = controller.userUnitsFlow.firstNotNull<Units>(),
        )
    }
}
