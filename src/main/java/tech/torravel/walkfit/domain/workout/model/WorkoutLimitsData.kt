/*
 * Holds minimum and maximum bounds for calories and for workout time.
 */
package tech.torravel.walkfit.domain.workout.model

import kotlin.time.Duration

data class WorkoutLimitsData(
    val minCalories: Int,
    val maxCalories: Int,
    val minTime: Duration,
    val maxTime: Duration,
) {
    /**
     * Empty, so companion extension members can be declared on it.
     */
    companion object
}
