/*
 * Delivers each batch of timestamped steps to every live counter in the manager's list and drops
 * references to collected counters.
 */
package tech.torravel.fitapps_pedometer.counter_manager

import tech.torravel.fitapps_pedometer.detector.StepDetectionListener
import tech.torravel.fitapps_pedometer.model.NewStepsInfo

internal class StepDetectionDispatcher(private val manager: StepCounterManagerImpl) : StepDetectionListener {

    fun dispatchSteps(steps: Int, timestamp: Long) {
        var shouldCleanReferences = false

        // Send step count to all listeners
        repeat(manager.counters.size) { index ->
            val counter = manager.counters.getOrNull(index)?.get()
            if (counter != null) {
                counter.stepsListener.onNewSteps(
                    NewStepsInfo(
                        steps = steps,
                        timestamp = timestamp,
                    )
                )
            } else {
                shouldCleanReferences = true
            }
        }

        // Clean up unused weak references
        if (shouldCleanReferences) {
            // Pruning waits until after the loop: with three references and one cleared, two
            // counters are notified and two remain.
            manager.counters.removeAll { it.get() == null }
        }
    }
}
