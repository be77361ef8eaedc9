/*
 * Constraint block for the overlay: it ties the element to anchorRef through linkToReference and
 * makes both dimensions fillToConstraints, so the overlay takes the linked span instead of its
 * content size.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToReference

class FillOverlayConstraint(
    private val anchorRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        linkToReference(anchorRef)
        // Both axes must fill; otherwise the overlay would shrink to its content inside the
        // anchor.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
