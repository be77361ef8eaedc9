package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintBlock7(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * The g side comes from startRef, while f and d both come from endRef.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.g.linkTo(startRef.g)
        scope.f.linkTo(endRef.f)
        scope.d.linkTo(endRef.d)
    }


}
