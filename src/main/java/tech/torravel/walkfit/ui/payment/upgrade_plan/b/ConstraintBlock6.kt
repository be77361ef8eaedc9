package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintBlock6(
    val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Only bottom follows the parent; start and end both align with anchorRef.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(anchorRef.start)
        scope.end.linkTo(anchorRef.end)
    }

}
