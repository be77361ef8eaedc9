/*
 * Flips visibleState, then sets constraintSet's knownDirty flag, so the inline constraint set is
 * treated as changed after each overlay toggle.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleOverlayAction(
    private val visibleState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        with(visibleState) { value = !value }
        with(constraintSet) { knownDirty = true }
    }
}
