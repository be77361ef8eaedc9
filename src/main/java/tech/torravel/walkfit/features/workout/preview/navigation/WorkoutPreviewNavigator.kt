/*
 * Declares a suspending call that opens a workout preview for one program day, flagging first and
 * last.
 */
package tech.torravel.walkfit.features.workout.preview.navigation

/**
 * Interface for publicly exposing a preview workout feature's navigation
 */
interface WorkoutPreviewNavigator {

    suspend fun openWorkoutPreview(
        workoutId: Long,
        programId: Long,
        day: Int,
        isFirst: Boolean,
        isLast: Boolean
    )
}
