/*
 * Holds one exercise's results within a history activity: distance in meters, calories, steps,
 * elapsed duration, and a flag marking estimated steps.
 */
package tech.torravel.walkfit.models.history.activities

import kotlin.time.Duration

data class HistoryWorkoutDetail(
    val activityId: String,
    val position: Int,
    val exerciseId: Long,
    val exerciseName: String,
    val distanceMeters: Double,
    val calories: Double,
    val steps: Int,
    val time: Duration,
    val isStepsEstimated: Boolean,
)
