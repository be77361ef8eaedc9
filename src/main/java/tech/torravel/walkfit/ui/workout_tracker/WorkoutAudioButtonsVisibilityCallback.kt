/*
 * Lets a component request that the workout audio buttons be shown or hidden.
 */
package tech.torravel.walkfit.ui.workout_tracker

interface WorkoutAudioButtonsVisibilityCallback {
    fun showButtons()
    fun hideButtons()
}
