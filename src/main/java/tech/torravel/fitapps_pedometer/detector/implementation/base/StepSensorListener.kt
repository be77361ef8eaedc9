/*
 * SensorEventListener that forwards events to the detector's handleSensorEvent only when the
 * event's sensor type matches the detector's sensor; accuracy changes are ignored.
 */
package tech.torravel.fitapps_pedometer.detector.implementation.base

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

internal class StepSensorListener(private val detector: BaseStepDetector) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // No-op.
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (detector.sensor?.type == event.sensor.type) {
            detector.handleSensorEvent(event)
        }
    }
}
