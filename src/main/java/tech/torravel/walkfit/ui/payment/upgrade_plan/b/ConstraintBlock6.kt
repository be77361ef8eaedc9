package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintBlock6(
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only g follows the parent; d and f both align with anchorRef.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.g.linkTo(scope.parent.g)
        scope.d.linkTo(anchorRef.d)
        scope.f.linkTo(anchorRef.f)
    }

}
