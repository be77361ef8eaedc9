/*
 * Declares a start and stop pair of calls for tracking active time.
 */
package tech.torravel.walkfit.ui.workout_tracker.utils

internal interface ActiveTimeTracker {

    fun startTracking()

    fun stopTracking()
}
