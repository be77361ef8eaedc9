/*
 * An action that flips toggleState and then sets dsl.i to true; each call flips the value once, so
 * two calls restore the starting value.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class IntensityPickerToggleAction(
    val toggleState: MutableState<Boolean>,
    val dsl: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        toggleState.value = !toggleState.value
        dsl.i = true
    }
}
