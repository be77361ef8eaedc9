/*
 * Totals distance, calories, steps and time for a workout, flagging whether the step count is
 * estimated.
 */
package tech.torravel.walkfit.common.models.workout

import kotlin.time.Duration

data class WorkoutDetailsSummary(
    val distance: Double,
    val calories: Double,
    val steps: Int,
    val time: Duration,
    val isStepsEstimated: Boolean,
)
