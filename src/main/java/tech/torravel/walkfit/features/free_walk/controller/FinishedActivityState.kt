/*
 * Outcome of a finished activity: either stopped with no result, or completed and carrying the
 * activity's id.
 */
package tech.torravel.walkfit.features.free_walk.controller

sealed interface FinishedActivityState {
    data object Stopped : FinishedActivityState
    data class Completed(val activityId: String) : FinishedActivityState
}
