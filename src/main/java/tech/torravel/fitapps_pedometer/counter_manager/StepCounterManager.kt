/*
 * Contract for managing step counters, plus a per-reading step cap.
 */
package tech.torravel.fitapps_pedometer.counter_manager

import tech.torravel.fitapps_pedometer.counter.StepCounterImpl

interface StepCounterManager {

    fun start()
    fun stop()

    fun createCounter(): StepCounterImpl
    fun addSteps(steps: Int)

    companion object {

        // Exclusive bound, so only deltas from 1 to 100000 pass.
        const val INTERVAL_MAX_STEPS = 100_001
    }
}
