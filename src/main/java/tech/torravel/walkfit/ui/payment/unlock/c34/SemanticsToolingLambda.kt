/*
 * Sets the semantics design-info provider to the given Measurer, so tooling reading the semantics
 * tree can query the layout that measurer solved.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the measurer to tooling through the semantics tree.
 */
class SemanticsToolingLambda(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
