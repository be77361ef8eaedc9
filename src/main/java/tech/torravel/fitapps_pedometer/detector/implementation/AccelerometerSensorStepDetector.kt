package tech.torravel.fitapps_pedometer.detector.implementation

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import kotlin.math.abs
import tech.torravel.fitapps_pedometer.detector.implementation.base.BaseStepDetector

/**
 * Counts steps from peak-to-valley swings of the averaged axis values.
 */
internal class AccelerometerSensorStepDetector(context: Context) :
    BaseStepDetector(context, Sensor.TYPE_ACCELEROMETER) {

    private enum class ExtremeType { MINIMUM, MAXIMUM }

    private enum class Direction { UP, DOWN }

    // Default acceleration offset
    private val offset = 480 * 0.5f

    // Scale applied to the averaged sensor values
    private val scale = -(offset * 0.016666668f)

    // Min and max extremes needs to detect distinctive points and valleys
    private val extremes = mutableMapOf(
        ExtremeType.MINIMUM to 0f,
        ExtremeType.MAXIMUM to 0f
    )

    // Last extreme discovered in previous readings.
    private var lastExtreme: ExtremeType? = null

    // Last amplitude, i.e. difference between max and min
    private var lastAmplitude = 0f

    // Last value read in previous reading.
    private var lastValue = 0f

    // Helper variable to define direction of moving.
    private var lastDirection: Direction? = null

    /**
     * With offset 240 and scale -4, value = 240 - 4 * axis average. For example, an average of 2.5
     * gives 230.
     */
    override fun handleSensorEvent(event: SensorEvent) {
        // Average of all sensor axes, scaled and shifted by the offset
        val value = event.values.average().toFloat() * scale + offset

        // An unchanged value gives a null direction, which still counts as a change after UP or
        // DOWN.
        val direction = when {
            value > lastValue -> Direction.UP
            value < lastValue -> Direction.DOWN
            else -> null
        }

        // Direction has changed
        if (direction != lastDirection) {
            // Check the extreme direction.
            // If step moving towards to maximum but then changed direction
            // this change forces to threat value is minimum.
            // And vice versa.
            val extreme = when {
                // A flat (null) direction also treats the previous value as a MAXIMUM.
                direction == Direction.UP -> ExtremeType.MINIMUM
                else -> ExtremeType.MAXIMUM
            }

            // Save value of previous extreme
            extremes[extreme] = lastValue

            // Save the amplitude.
            val amplitude = abs(extremes[ExtremeType.MAXIMUM]!! - extremes[ExtremeType.MINIMUM]!!)

            // Read full oscillation for step detection
            if (amplitude > 8) {
                // The new swing must exceed two thirds of the last one and stay under three times
                // it. With a last amplitude of 12, only values in (8, 36) count. Since
                // lastAmplitude starts at 0, the first swing never counts.
                val isNormalAmplitude = amplitude > 2 * lastAmplitude / 3 &&
                    lastAmplitude > amplitude / 3

                // Log a step only when no extreme is pending and remember the current one,
                // otherwise reset the pending extreme.
                if (isNormalAmplitude && lastExtreme == null) {
                    reportSteps(1, event.timestamp)
                    // The pending extreme alternates with null, so a step is logged on every other
                    // qualifying swing, which is one per full oscillation.
                    lastExtreme = extreme
                } else {
                    lastExtreme = null
                }
            }

            // Updated on every direction change, including swings of 8 or less, so small swings
            // lower the baseline for the next comparison.
            lastAmplitude = amplitude
        }

        lastDirection = direction
        lastValue = value
    }
}
