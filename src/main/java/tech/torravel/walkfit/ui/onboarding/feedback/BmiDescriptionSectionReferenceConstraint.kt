/*
 * Constrains a layout item to sit 12dp below the parent's top, 8dp after the given reference's end
 * and 16dp before the parent's end.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BmiDescriptionSectionReferenceConstraint(
    val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = 12.dp)
            start.linkTo(reference.end, margin = 8.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // The width fills the span between those two horizontal links, so long text wraps
            // inside it.
            width = Dimension.fillToConstraints
        }
    }

}
