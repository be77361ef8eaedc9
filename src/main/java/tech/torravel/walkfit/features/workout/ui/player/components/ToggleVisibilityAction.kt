/*
 * Runs onClick first, then inverts visibilityState, so the callback still observes the pre-toggle
 * value.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.MutableState

class ToggleVisibilityAction(
    private val onClick: () -> Unit,
    private val visibilityState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onClick()
        visibilityState.value = !visibilityState.value
    }
}
