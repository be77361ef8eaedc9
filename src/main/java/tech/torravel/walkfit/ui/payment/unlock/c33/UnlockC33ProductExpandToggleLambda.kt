package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import kotlin.jvm.internal.Lambda

// Flips the layout state and marks the constraint set as changed
class UnlockC33ProductExpandToggleLambda(
    val expandedState: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke(): Unit = expandedState.run {
        value = !value
        // Flagging the set after the flip makes the next measure pick up the new state.
        constraintSet.i = true
    }
}
