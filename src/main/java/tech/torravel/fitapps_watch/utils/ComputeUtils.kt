/*
 * Estimates energy and time for step-based movement. calculateBmrPerSecond turns weight, height
 * and age into a per-second resting value, and calculateCalories takes that value, subtracts it
 * per step, and keeps the rest of a MET-based estimate. calculateDuration turns a step count and
 * speed into seconds, capped by the caller's limit. All methods are pure and use no shared state.
 */
package tech.torravel.fitapps_watch.utils

import kotlin.math.roundToLong

object ComputeUtils {
    /**
     * A daily figure divided by 86,400 seconds; weight 60, height 165, age 30 gives 1320.25 / 86400 ≈
     * 0.0153.
     */
    fun calculateBmrPerSecond(weightInKilograms: Double, heightInCentimeters: Double, age: Int) =
        (10 * weightInKilograms + 6.25f * heightInCentimeters - 5 * age - 161) / 24 / 3600

    fun calculateCalories(speedInKmH: Double, steps: Long, weight: Double, bmrPerSecond: Double): Double {
        val speedInMph: Double = speedInKmH / 1.609344 // MPH
        var met = 0.0f
        // Speed picks the MET band. For 10 km/h, 6.21 mph falls in the 6.0–6.7 band, so met is
        // 10.5. A negative speed matches no band, and met stays 0.
        if (speedInMph < 5) {
            when {
                speedInMph >= 0.0 && speedInMph < 1.8f -> met = 2f // 1
                speedInMph >= 1.8 && speedInMph < 2.0 -> met = 2.8f // 2
                speedInMph >= 2.0 && speedInMph < 2.17f -> met = 2.9f // 3
                speedInMph >= 2.17 && speedInMph < 2.5 -> met = 3f // 4
                speedInMph >= 2.5 && speedInMph < 3.0 -> met = 3.5f // 5
                speedInMph >= 3.0 && speedInMph < 3.1f -> met = 4f // 6
                speedInMph >= 3.1 && speedInMph < 3.5 -> met = 4.3f // 7
                speedInMph >= 3.5 && speedInMph < 3.72f -> met = 4.8f // 8
                speedInMph >= 3.72 && speedInMph < 4.0 -> met = 5f // 9
                speedInMph >= 4.0 && speedInMph < 4.22f -> met = 6f // 10
                speedInMph >= 4.22 && speedInMph < 4.5 -> met = 7f // 11
                speedInMph >= 4.5 && speedInMph < 5.0 -> met = 8.3f // 12
                speedInMph >= 5 -> met = 8.5f // 13
            }
        } else {
            when {
                speedInMph >= 0.0 && speedInMph < 4.0 -> met = 6f // 14
                speedInMph >= 4.0 && speedInMph < 5.0 -> met = 8.3f // 15
                speedInMph >= 5.0 && speedInMph < 5.2f -> met = 9f // 16
                speedInMph >= 5.2 && speedInMph < 6.0 -> met = 9.8f // 17
                speedInMph >= 6.0 && speedInMph < 6.7f -> met = 10.5f // 18
                speedInMph >= 6.7 && speedInMph < 7.5 -> met = 11.5f // 19
                speedInMph >= 7.5 && speedInMph < 8.0 -> met = 11.8f // 20
                speedInMph >= 8.0 && speedInMph < 8.6f -> met = 12.3f // 21
                speedInMph >= 8.6 && speedInMph < 9.0 -> met = 12.8f // 22
                speedInMph >= 9.0 && speedInMph < 10.0 -> met = 14.5f // 23
                speedInMph >= 10.0 && speedInMph < 11.0 -> met = 16f // 24
                speedInMph >= 11.0 && speedInMph < 12.0 -> met = 19f // 25
                speedInMph >= 12.0 && speedInMph < 13.0 -> met = 19.8f // 26
                speedInMph >= 13.0 && speedInMph < 14.0 -> met = 23f // 27
                speedInMph >= 14 -> met = 25f // 28
            }
        }

        // With met 10.5, weight 70 and steps 600, the first term is 128.625; steps × bmrPerSecond
        // is then subtracted, and results at or below zero become 0.
        val calories = (met * 0.0175f * weight * (steps / 60f)) - (steps * bmrPerSecond)
        return if (calories > 0.0) calories else 0.0
    }

    /**
     * With steps 200, stepSizeInInches 40 and speed 7.2 km/h: 200 × 0.47 / 2 ≈ 47 seconds. A zero
     * speed with steps above zero gives infinity, which is capped at maxTime.
     */
    fun calculateDuration(stepSizeInInches: Double, speedInKmH: Double, steps: Int, maxTime: Long): Long {
        val second =
            steps * (stepSizeInInches / 100 / 4 + 0.37) / (speedInKmH / 3.6f)
        if (second.isNaN()) return 0L
        return second.roundToLong().let { if (it >= maxTime) maxTime else it }
    }
}
