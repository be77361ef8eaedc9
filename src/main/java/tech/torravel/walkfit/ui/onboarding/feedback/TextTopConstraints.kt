/*
 * Puts the title at its parent's top, 16 dp after the icon's end, with its end tied to the
 * parent's end through ComposeHelpers.linkVerticalAnchor. It captures the icon reference, so it
 * needs rebuilding when that reference changes.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers

internal class TextTopConstraints(
    val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        val parent = constrainAs.parent
        constrainAs.top.linkTo(parent.top)
        constrainAs.start.linkTo(icon.end, 16.dp)
        ComposeHelpers.linkVerticalAnchor(constrainAs.end, parent.end, 0.0f, 6, constrainAs)
    }
}
