package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintBlock7(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The bottom comes from startRef, while end and start both come from endRef.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(startRef.bottom)
        scope.end.linkTo(endRef.end)
        scope.start.linkTo(endRef.start)
    }


}
