/*
 * Flips a boolean state on each call, so two calls restore it, and sets the DSL's i field to true
 * every time.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class InlineToggleLambda(
    private val toggleState: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        toggleState.value = !toggleState.value
        dsl.i = true
    }
}
