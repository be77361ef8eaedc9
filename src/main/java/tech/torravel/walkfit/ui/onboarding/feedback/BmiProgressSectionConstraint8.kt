/*
 * Centers an element horizontally on a vertical anchor and places its bottom 14dp above the bottom
 * of the referenced element; the top is left unlinked, so only the bottom sets its vertical
 * position.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BmiProgressSectionConstraint8(
    val verticalAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val layoutReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = verticalAnchor)
        scope.end.linkTo(anchor = verticalAnchor)
        scope.bottom.linkTo(anchor = layoutReference.bottom, margin = 14.dp)
    }
}
