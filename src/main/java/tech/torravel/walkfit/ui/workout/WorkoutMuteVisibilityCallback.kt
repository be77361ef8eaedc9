/*
 * Declares the two calls an implementer handles to show or hide a mute control.
 */
package tech.torravel.walkfit.ui.workout

interface WorkoutMuteVisibilityCallback {
    fun showMuteControl()
    fun hideMuteControl()
}
