/*
 * Constraint block that passes layoutRef to constrainWithBias with a vertical bias of 0.65, then
 * stretches the element's width across its horizontal constraints.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.constrainWithBias

internal class UnlockC33ProductConstrainBiasRef(
    val layoutRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            constrainWithBias(layoutRef, verticalBias = 0.65f)
            // fillToConstraints sizes the width from the horizontal anchors, so it depends on the
            // constraints set by the call above.
            width = Dimension.fillToConstraints
        }
    }
}
