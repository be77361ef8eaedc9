/*
 * Click wrapper that sets the shared visibility state to false when resetOnClick is false, then
 * runs the wrapped callback, so hiding always happens first.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.MutableState

internal class ResetOnClickAction(
    private val resetOnClick: Boolean,
    private val onClick: () -> Unit,
    private val visibleState: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        if (!resetOnClick) {
            visibleState.value = false
        }

        onClick()
    }
}
