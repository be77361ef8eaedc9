/*
 * A semantics block that passes its captured measurer to the imported extension a on the receiver;
 * it keeps no other state.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.a

internal class ToolingLambda(private val measurer: Measurer) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.a(measurer)
    }
}
