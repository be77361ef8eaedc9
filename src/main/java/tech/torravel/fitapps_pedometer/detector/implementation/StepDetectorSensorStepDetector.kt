/*
 * Reports one step per event from the platform step-detector sensor, or from another sensor type
 * passed in.
 */
package tech.torravel.fitapps_pedometer.detector.implementation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import tech.torravel.fitapps_pedometer.detector.implementation.base.BaseStepDetector

internal class StepDetectorSensorStepDetector(context: Context, sensorType: Int = Sensor.TYPE_STEP_DETECTOR) :
    BaseStepDetector(context, sensorType) {

    override fun handleSensorEvent(event: SensorEvent) {
        // Event values are ignored; only the timestamp is used.
        reportSteps(1, event.timestamp)
    }
}
