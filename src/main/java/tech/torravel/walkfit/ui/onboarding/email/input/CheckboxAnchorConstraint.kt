/*
 * Constraint block that places a composable 28dp below the anchor's bottom and aligns its start
 * with the parent's start, leaving its end unconstrained.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CheckboxAnchorConstraint(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.bottom, 28.dp)
        scope.start.linkTo(scope.parent.start)
    }

}
