/*
 * Sizes a composable to 100 dp and places it on the parent's bottom edge, in the span between the
 * parent's start and anchorRef's start.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintBlock4(
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Two sides follow the parent and one follows anchorRef.start.
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(anchorRef.start)
        // Because both horizontal sides are linked, the fixed width is centred in that span: a 300
        // dp span leaves 100 dp on each side.
        scope.width = Dimension.value(100.dp)
    }

}
