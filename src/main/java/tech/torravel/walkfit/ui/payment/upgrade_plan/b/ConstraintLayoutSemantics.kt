/*
 * Supplies a semantics block that passes its receiver and the held measurer straight to the
 * function a, which adds nothing else.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.a

class ConstraintLayoutSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        a(receiver, measurer)
    }
}
