/*
 * Holds workout totals for distance, calories and step count.
 */
package tech.torravel.walkfit.models.history.activities.workout

data class WorkoutDetailsSummary(
    val distance: Double,
    val calories: Double,
    val steps: Int,
)
