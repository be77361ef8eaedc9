/*
 * Sizes a composable to 100 dp and places it on the parent's bottom edge, in the span from
 * anchorRef's end to the parent's end.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintBlock5(
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Mirrors ConstraintBlock4, but start links to anchorRef.end instead of end to anchorRef.start.
        scope.start.linkTo(anchorRef.end)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        // Because start and end are both linked, the default bias centres the item: a 160 dp span
        // leaves 30 dp on each side.
        scope.width = Dimension.value(100.dp)
    }


}
