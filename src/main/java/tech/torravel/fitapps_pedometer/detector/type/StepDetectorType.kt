package tech.torravel.fitapps_pedometer.detector.type

/**
 * Step detector types, supported by pedometer module.
 * */
/**
 * Represents the specific hardware step detector type that the device supports.
 *
 * Use [StepDetectorTypeProvider] to determine the type of step detector available.
 */
internal enum class StepDetectorType {

    /**
     * Stands for [Sensor.TYPE_STEP_COUNTER]
     * */
    STEP_COUNTER,

    /**
     * Stands for [Sensor.TYPE_STEP_DETECTOR]
     * */
    STEP_DETECTOR,

    /**
     * Stands for [Sensor.TYPE_ACCELEROMETER]
     * */
    ACCELEROMETER,
}
