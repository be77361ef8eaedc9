/*
 * Immutable totals of distance, calories and steps for one free walk.
 */
package tech.torravel.walkfit.common.models.free_walk

data class FreeWalkHealthData(
    val distance: Double,
    val calories: Double,
    val steps: Int,
)
