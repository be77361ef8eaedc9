/*
 * Constraint block that places a composable 4dp below an anchor reference, applies linkToParent
 * against the parent, and lets its width follow its content.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToParent

internal class AnchorEndConstraint(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.bottom, 4.dp)
        scope.linkToParent(scope.parent)

        // Width is sized from the content rather than stretched between the linked edges.
        scope.width = Dimension.wrapContent
    }

}
