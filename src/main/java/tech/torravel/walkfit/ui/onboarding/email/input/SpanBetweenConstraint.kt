/*
 * Constraint block that places a composable vertically between two references, 10dp below topRef's
 * bottom and 10dp above bottomRef's top, with content-sized width.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToParent

internal class SpanBetweenConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // With both vertical edges linked, a shorter element is centered in the gap: a 100dp gap
        // less 20dp of margins leaves 80dp, so a 40dp element gets 20dp on each side.
        scope.linkTo(topRef.bottom, bottomRef.top, 10.dp, 10.dp)
        scope.linkToParent(scope.parent)

        scope.width = Dimension.wrapContent
    }

}
