/*
 * A singleton constrain block that links three of the composable's anchors to the parent's
 * anchors, with no reference captured.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.constraintlayout.compose.ConstrainScope
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers

internal object ConstrainToParentLambda : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // This matches ConstrainBelowReferenceLambda except that this first link targets the
        // parent rather than a reference.
        constrainScope.e.linkTo(anchor = constrainScope.parent.e)
        constrainScope.d.linkTo(anchor = constrainScope.parent.d)
        // Margin 0 and default-argument mask 6
        ComposeHelpers.linkVerticalAnchor(constrainScope.f, constrainScope.parent.f, 0.0f, 6, constrainScope)
    }
}
