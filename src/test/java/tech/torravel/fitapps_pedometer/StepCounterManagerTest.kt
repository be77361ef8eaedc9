/*
 * Drives the step counter manager under Robolectric with simulated sensor readings and checks
 * which step counts a counter's flow emits. It also checks the basal metabolism helper. Each step
 * case goes through countSteps: it registers a feature and a sensor, subscribes a counter, starts
 * the manager, pushes one event per reading, then stops the manager.
 */
package tech.torravel.fitapps_pedometer

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import tech.torravel.fitapps_pedometer.counter_manager.StepCounterManagerImpl
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils

@RunWith(RobolectricTestRunner::class)
class StepCounterManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** Starts a manager on a device with [feature] and [sensorType]; returns what a counter receives. */
    private fun countSteps(feature: String, sensorType: Int, readings: List<Float>): List<Int> {
        shadowOf(context.packageManager).setSystemFeature(feature, true)
        val sensor = ShadowSensor.newInstance(sensorType)
        shadowOf(sensorManager).addSensor(sensor)
        val manager = StepCounterManagerImpl(context)
        val counter = manager.createCounter()
        val received = mutableListOf<Int>()
        // Dispatchers.Unconfined runs the collector at once on this thread up to its first
        // suspension. So collection is under way before start() and before any event is sent, and
        // each emission lands in received during the send call.
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            counter.observeNewSteps().collect { received += it.steps }
        }
        manager.start()
        readings.forEach { value ->
            val event = SensorEventBuilder.newBuilder(sensor, floatArrayOf(value))
                .setTimestamp(SystemClock.elapsedRealtimeNanos())
                .build()
            // Goes straight to whatever listeners the manager registered during start(), stamped
            // with the current Robolectric clock.
            shadowOf(sensorManager).sendSensorEventToListeners(event)
        }
        manager.stop()
        job.cancel()
        return received
    }

    @Test
    fun stepCounterTotalsBecomeTheStepsTakenBetweenReadings() {
        // The first total, 5000, only sets the baseline and emits nothing; 5030 then yields 30 and
        // 5042 yields 12.
        val steps = countSteps(PackageManager.FEATURE_SENSOR_STEP_COUNTER, Sensor.TYPE_STEP_COUNTER, listOf(5000f, 5030f, 5042f))

        assertEquals(listOf(30, 12), steps)
    }

    @Test
    fun aCounterResetOrAnImplausibleJumpAddsNothingAndMovesTheBaseline() {
        val steps = countSteps(
            PackageManager.FEATURE_SENSOR_STEP_COUNTER,
            Sensor.TYPE_STEP_COUNTER,
            listOf(5000f, 20f, 25f, 25f + 100_001f, 25f + 100_011f),
        )

        // Traced: 5000 is the baseline. 20 is below it, so nothing is added and 20 becomes the
        // baseline. 25 adds 5. 100026 is 100001 above 25, so it emits nothing and becomes the
        // baseline. 100036 then adds 10.
        assertEquals(listOf(5, 10), steps)
    }

    @Test
    fun withoutAStepCounterEachStepDetectorEventIsOneStep() {
        val steps = countSteps(PackageManager.FEATURE_SENSOR_STEP_DETECTOR, Sensor.TYPE_STEP_DETECTOR, listOf(1f, 1f, 1f))

        assertEquals(listOf(1, 1, 1), steps)
    }

    @Test
    fun basalMetabolismUsesTheFemaleAndMaleConstantsOfTheFormula() {
        // 6.25 * 180 + 10 * 80 - 5 * 30 = 1775; women -161, men +5; spread over 1440 minutes
        assertEquals(1614.0 / 1440, PedometerComputeUtils.computeBmr(180.0, 80.0, 30, isFemale = true), 1e-9)
        assertEquals(1780.0 / 1440, PedometerComputeUtils.computeBmr(180.0, 80.0, 30, isFemale = false), 1e-9)
    }
}
