/*
 * Holds free-walk totals for distance, calories and step count.
 */
package tech.torravel.walkfit.models.history.activities.free_walk

data class FreeWalkSplitsSummary(
    val distance: Double,
    val calories: Double,
    val steps: Int,
)
