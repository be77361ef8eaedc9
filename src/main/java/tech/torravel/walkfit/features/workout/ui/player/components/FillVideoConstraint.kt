/*
 * Constraint block for the video: it links the element to anchorRef and sets width and height to
 * fillToConstraints, so the video is sized by the anchor's linked edges rather than by itself.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToReference

class FillVideoConstraint(
    private val anchorRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = with(scope) {
        linkToReference(anchorRef)
        // Dropping either line leaves that axis at the wrap-content default.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
