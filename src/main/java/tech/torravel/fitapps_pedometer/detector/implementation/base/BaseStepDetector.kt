/*
 * Base for sensor step detectors: subclasses turn sensor events into steps, and reportSteps
 * converts each boot-relative nanosecond timestamp to wall-clock milliseconds before handing steps
 * to the dispatcher, until stop() clears it and unregisters sensorEventListener.
 */
package tech.torravel.fitapps_pedometer.detector.implementation.base

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.SystemClock
import tech.torravel.fitapps_pedometer.counter_manager.StepDetectionDispatcher
import tech.torravel.fitapps_pedometer.detector.StepDetector

internal abstract class BaseStepDetector(context: Context, sensorType: Int) : StepDetector {

    companion object

    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Null when the device has no sensor of this type; StepSensorListener then forwards no events.
     */
    val sensor: Sensor? = sensorManager.getDefaultSensor(sensorType)

    var sensorEventListener: StepSensorListener? = null

    var stepListener: StepDetectionDispatcher? = null

    protected fun reportSteps(steps: Int, timestamp: Long) {
        // timestamp: Event time in nanosecond at which the event happened in system boot timestamp.
        val msTimeFromBoot = timestamp / 1_000_000
        // Wall-clock time at boot is now minus the time since boot, e.g. 1_000_000 minus 400_000
        // gives 600_000.
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        val eventTimeMilliseconds = bootTime + msTimeFromBoot

        stepListener?.dispatchSteps(steps = steps, timestamp = eventTimeMilliseconds)
    }

    abstract fun handleSensorEvent(event: SensorEvent)

    fun createSensorEventListener() = StepSensorListener(this)

    override fun stop() {
        stepListener = null
        sensorManager.unregisterListener(sensorEventListener)
    }
}
