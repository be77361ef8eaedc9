/*
 * Bounds the value text horizontally by the label's start and end, and links its top to the
 * label's bottom through ComposeHelpers.linkHorizontalAnchor, stacking the value under the label.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers

internal class ValueConstraints(
    val label: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(label.start)
        constrainAs.end.linkTo(label.end)
        ComposeHelpers.linkHorizontalAnchor(constrainAs.top, label.bottom, 0.0f, 6, constrainAs)
    }
}
