/*
 * Centers an element on the crossing of a vertical and a horizontal anchor: linking both opposite
 * edges of an axis to one anchor centers it across that line.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class BmiProgressSectionConstraint5(
    val verticalAnchor: ConstraintLayoutBaseScope.VerticalAnchor,
    val horizontalAnchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = verticalAnchor)
        scope.end.linkTo(anchor = verticalAnchor)
        scope.top.linkTo(anchor = horizontalAnchor)
        scope.bottom.linkTo(anchor = horizontalAnchor)
    }
}
