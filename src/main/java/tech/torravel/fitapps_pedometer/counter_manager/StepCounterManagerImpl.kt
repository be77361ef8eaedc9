/*
 * Picks one step detector for the device at construction and fans the steps it finds out to every
 * counter this manager has created. Counters sit in a shared list of weak references that the
 * dispatcher reads and prunes. Sensor steps arrive only after start() registers the listener,
 * while addSteps() injects steps by hand through the same dispatcher path.
 */
package tech.torravel.fitapps_pedometer.counter_manager

import android.content.Context
import android.hardware.SensorManager
import java.lang.ref.WeakReference
import tech.torravel.fitapps_pedometer.counter.StepCounterImpl
import tech.torravel.fitapps_pedometer.detector.implementation.AccelerometerSensorStepDetector
import tech.torravel.fitapps_pedometer.detector.implementation.StepCounterSensorStepDetector
import tech.torravel.fitapps_pedometer.detector.implementation.StepDetectorSensorStepDetector
import tech.torravel.fitapps_pedometer.detector.type.StepDetectorType
import tech.torravel.fitapps_pedometer.detector.type.StepDetectorTypeProvider

internal class StepCounterManagerImpl(context: Context) :
    StepCounterManager {

    /**
     * The detector type is resolved once and stays fixed for this manager's lifetime.
     */
    private val detector = when (StepDetectorTypeProvider.detectStepDetectorType(context)) {
        StepDetectorType.STEP_COUNTER -> StepCounterSensorStepDetector(context)
        StepDetectorType.STEP_DETECTOR -> StepDetectorSensorStepDetector(context)
        StepDetectorType.ACCELEROMETER -> AccelerometerSensorStepDetector(context)
    }

    /**
     * Weak references let a counter be garbage-collected once callers drop it;
     * StepDetectionDispatcher removes the cleared entries.
     */
    val counters = mutableListOf<WeakReference<StepCounterImpl>>()

    private val stepListener = StepDetectionDispatcher(manager = this)

    override fun start() {
        // The listener is attached before the sensor is registered, so it is in place from the
        // first event.
        detector.stepListener = stepListener
        val sensorEventListener = detector.createSensorEventListener()
        detector.sensorEventListener = sensorEventListener
        detector.sensorManager.registerListener(sensorEventListener, detector.sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun stop() {
        detector.stop()
    }

    override fun createCounter(): StepCounterImpl {
        return StepCounterImpl().also { counters.add(WeakReference(it)) }
    }

    override fun addSteps(steps: Int) {
        stepListener.dispatchSteps(steps, System.currentTimeMillis())
    }
}
