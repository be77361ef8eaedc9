package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintBlock5(
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Mirrors ConstraintBlock4, but d links to anchorRef.f instead of f to anchorRef.d.
        scope.d.linkTo(anchorRef.f)
        scope.g.linkTo(scope.parent.g)
        scope.f.linkTo(scope.parent.f)
        // Fixed at 100 dp, independent of anchorRef's size.
        scope.h(Dimension.d(100.dp))
    }


}
