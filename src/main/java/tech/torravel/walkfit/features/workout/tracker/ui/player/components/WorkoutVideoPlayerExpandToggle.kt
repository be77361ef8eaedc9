/*
 * Click handler that runs the given callback first and then flips the shared expanded flag, so the
 * callback still reads the old value.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.MutableState

internal class WorkoutVideoPlayerExpandToggle(
    private val onClick: () -> Unit,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onClick()
        expandedState.value = !expandedState.value
    }
}
