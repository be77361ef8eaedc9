/*
 * Flips a Boolean Compose state and then sets the i field of the constraint set to true.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutToggle(
    val toggleState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Negation makes each call alternate the value, so two calls restore the original.
        toggleState.value = !toggleState.value
        constraintSet.i = true
    }
}
