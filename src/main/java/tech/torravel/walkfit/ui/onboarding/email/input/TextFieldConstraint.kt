/*
 * Constraint block for the text field. Its top sits 20dp below the anchor's bottom, linkToParent
 * sets the parent links, the width wraps its content, and the height is fixed to
 * Dimens.TextField.height.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToParent
import tech.torravel.walkfit.components_compose.theme.Dimens

internal class TextFieldConstraint(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchorRef.bottom, 20.dp)
        scope.linkToParent(scope.parent)

        scope.width = Dimension.wrapContent
        // A fixed height keeps the field the same size whatever its content measures.
        scope.height = Dimension.value(Dimens.TextField.height)
    }

}
