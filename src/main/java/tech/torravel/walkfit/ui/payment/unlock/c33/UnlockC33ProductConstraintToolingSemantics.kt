/*
 * Semantics block that holds the measurer it was built with. On each invocation it passes that
 * measurer and the semantics receiver to ToolingUtilsKt.a.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt
import kotlin.jvm.internal.Lambda

class UnlockC33ProductConstraintToolingSemantics(
    val measurer: Measurer,
) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        return ToolingUtilsKt.a(p1, measurer)
    }
}
