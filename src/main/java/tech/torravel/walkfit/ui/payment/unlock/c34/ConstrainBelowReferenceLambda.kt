/*
 * Positions a composable against a captured layout reference and against the parent, and is used
 * as a ConstrainScope block. Only the first link targets the reference; the other two target the
 * parent.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers

internal class ConstrainBelowReferenceLambda(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // The captured reference is needed only for this link.
        constrainScope.e.linkTo(anchor = reference.g)
        constrainScope.d.linkTo(anchor = constrainScope.parent.d)
        // Margin 0 and default-argument mask 6
        ComposeHelpers.linkVerticalAnchor(constrainScope.f, constrainScope.parent.f, 0.0f, 6, constrainScope)
    }
}
