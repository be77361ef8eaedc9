/*
 * Centers an element horizontally on the vertical anchor and sets its bottom 14dp above the
 * referenced element's bottom; with no top link, only that bottom constraint decides where it sits
 * vertically.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BmiProgressSectionConstraint7(
    val verticalAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val layoutReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = verticalAnchor)
        scope.end.linkTo(anchor = verticalAnchor)
        scope.bottom.linkTo(anchor = layoutReference.bottom, margin = 14.dp)
    }
}
