/*
 * Semantics block for the nested constraint layout: it hands the receiver and the measurer
 * captured at construction to ToolingUtilsKt.a.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt
import kotlin.jvm.internal.Lambda

class UnlockC33ProductSemanticsLambda(val measurer: Measurer) :
    Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(receiver, measurer)
    }
}
