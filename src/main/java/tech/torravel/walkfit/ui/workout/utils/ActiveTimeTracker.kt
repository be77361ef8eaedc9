/*
 * Start/stop contract for measuring active time, with no return values.
 */
package tech.torravel.walkfit.ui.workout.utils

interface ActiveTimeTracker {
    fun start()
    fun stop()
}
