package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstraintBlock4(
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Two sides follow the parent and one follows anchorRef.d.
        scope.d.linkTo(scope.parent.d)
        scope.g.linkTo(scope.parent.g)
        scope.f.linkTo(anchorRef.d)
        // The fixed 100 dp value does not follow the size of anchorRef.
        scope.h(Dimension.d(100.dp))
    }

}
