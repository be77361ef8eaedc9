/*
 * Constraint block that matches layoutRef's top, start and end and fills both dimensions, so the
 * element covers the referenced one.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class UnlockC33ProductConstrainFillRef(
    val layoutRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        with(receiver) {
            top.linkTo(layoutRef.top)
            start.linkTo(layoutRef.start)
            end.linkTo(layoutRef.end)
            // The -16.dp margin has the opposite sign to an ordinary inset from layoutRef's
            // bottom, so this edge does not sit flush with that element's bottom.
            bottom.linkTo(layoutRef.bottom, margin = -16.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
