/*
 * Pairs each current value with its goal, matching steps, calories, distanceMeters and time
 * against their Goal fields, and adds units; the @Serializable annotation lets
 * kotlinx.serialization encode and decode it.
 */
package tech.torravel.walkfit.domain.widgets.models

import kotlinx.serialization.Serializable
import kotlin.time.Duration
import tech.torravel.walkfit.common.models.tools.Units

@Serializable
data class DailyGoalsWidgetData(
    val steps: Int,
    val calories: Int,
    val distanceMeters: Int,
    val time: Duration,
    val stepsGoal: Int,
    val caloriesGoal: Int,
    val distanceGoalMeters: Int,
    val timeGoal: Duration,
    val units: Units,
)
