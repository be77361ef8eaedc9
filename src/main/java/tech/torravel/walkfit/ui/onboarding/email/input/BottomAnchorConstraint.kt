/*
 * Constraint block that puts a composable's bottom edge 8dp above the anchor's top and centers it
 * horizontally.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomAnchorConstraint(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(anchorRef.top, margin = 8.dp)
        // Linking both start and end to the parent, with no width set, centers the element between
        // them.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }

}
