/*
 * Click wrapper: unless keepOpen is true, it hides the overlay by setting visibilityState to
 * false, then always forwards to onClick.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.MutableState

class KeepOpenAction(
    private val keepOpen: Boolean,
    private val onClick: () -> Unit,
    private val visibilityState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!keepOpen) {
            visibilityState.value = false
        }
        onClick()
    }
}
