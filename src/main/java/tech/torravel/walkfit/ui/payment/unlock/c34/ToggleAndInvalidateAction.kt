/*
 * Flips the Boolean state and marks the inline constraint set dirty, so a measure pass that reads
 * that state runs again.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleAndInvalidateAction(
    val state: MutableState<Boolean>,
    val dsl: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
        dsl.knownDirty = true
    }
}
