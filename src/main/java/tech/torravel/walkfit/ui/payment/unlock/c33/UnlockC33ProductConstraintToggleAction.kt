/*
 * Action that inverts the Boolean state and then sets the DSL's i field to true. Two calls in a
 * row restore the original state value.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

class UnlockC33ProductConstraintToggleAction(
    val state: MutableState<Boolean>,
    val dsl: ConstraintSetForInlineDsl,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        state.value = !state.value

        dsl.i = true
    }
}
