/*
 * Identifies a completed plan workout; every field defaults to zero so it can be built with no
 * arguments.
 */
package tech.torravel.walkfit.models.history.activities.workout

data class CompletedWorkoutInfo(
    val workoutId: Long = 0L,
    val planId: Long = 0L,
    val workoutPosition: Int = 0
)
