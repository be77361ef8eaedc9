/*
 * Turns the platform step-counter sensor's cumulative total into per-event step deltas. The
 * previous total is kept in memory and also saved with today's date, so a new instance on the same
 * day can resume from it. stop() clears both copies.
 */
package tech.torravel.fitapps_pedometer.detector.implementation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tech.torravel.fitapps_core_android.data_store.update
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManager
import tech.torravel.fitapps_pedometer.data.PedometerPrefsManager
import tech.torravel.fitapps_pedometer.detector.implementation.base.BaseStepDetector

internal class StepCounterSensorStepDetector(context: Context) :
    BaseStepDetector(context, Sensor.TYPE_STEP_COUNTER) {

    /**
     * SupervisorJob stops one failed write from cancelling the scope for later writes.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val stepsStore = PedometerPrefsManager(context).lastDetectedSteps

    private var lastTotalSteps: Long? = null

    private var updateJob: Job? = null

    override fun stop() {
        super.stop()
        lastTotalSteps = null
        val pendingJob = updateJob
        pendingJob?.cancel()
        // The cancelled write is joined first, so it cannot overtake the clearing write.
        updateJob = scope.launch {
            pendingJob?.join()
            stepsStore.update(null)
        }
    }

    override fun handleSensorEvent(event: SensorEvent) {
        val eventTotalSteps = event.values[0].toLong()
        val today = LocalDate.now().toString()

        // A stored total counts only if it was saved today; otherwise the first event just sets
        // the baseline.
        val lastTotalSteps = lastTotalSteps
            ?: stepsStore.blockingGet()
                ?.takeIf { it.first == today }
                ?.second

        if (lastTotalSteps != null) {
            val eventSteps = eventTotalSteps - lastTotalSteps
            // For example, 1000 then 1042 reports 42; a drop to 5 gives -995 and reports nothing,
            // but 5 becomes the baseline.
            if (eventSteps in 1..<StepCounterManager.INTERVAL_MAX_STEPS) {
                reportSteps(eventSteps.toInt(), event.timestamp)
            }
        }

        this.lastTotalSteps = eventTotalSteps
        // Only the newest total needs saving, so an unfinished earlier write is cancelled.
        updateJob?.cancel()
        updateJob = scope.launch {
            stepsStore.update(today to eventTotalSteps)
        }
    }
}
