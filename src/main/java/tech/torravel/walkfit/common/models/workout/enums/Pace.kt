/*
 * Walking paces, each with a key, a cadence in steps per minute and a predicted speed.
 */
package tech.torravel.walkfit.common.models.workout.enums

import tech.torravel.fitapps_core.enums.EnumWithKey

enum class Pace(override val key: String, val stepsPerMinute: Int, val predictedSpeed: Float) : EnumWithKey {
    /**
     * UNKNOWN carries zero for both numbers.
     */
    UNKNOWN("", 0, 0f),
    SLOW("slow", 75, 3.5f),
    MODERATE("moderate", 110, 5f),
    FAST("fast", 125, 6f),
    VERY_FAST("very_fast", 145, 7.2f),
    EXTREMELY_FAST("extremely_fast", 155, 8f)
}
