/*
 * Updates the fragment's propertyFour view with each elapsed-time value, or shows the view's empty
 * state while the controller's progressFlow yields true. Both progressFlow and the user units are
 * read again on every emission.
 */
package tech.torravel.walkfit.ui.workout_tracker

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.controller.WorkoutController

class TimerCollector<T>(
    private val fragment: WorkoutTrackerFragment,
    private val controller: WorkoutController
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        fragment.run {
            currentCoroutineContext().ensureActive()
            val elapsedTimeSeconds = (value as Number).toDouble()

            binding.propertyFour.apply {
                // When progressFlow yields true, the elapsed value is dropped and the units flow
                // is not read.
                if (controller.progressFlow.firstNotNull()) {
                    showEmptyState()
                } else {
                    showValue(
                        value = elapsedTimeSeconds,
                        userUnits = controller.userUnitsFlow.firstNotNull(),
                    )
                }
            }
        }
    }

}
