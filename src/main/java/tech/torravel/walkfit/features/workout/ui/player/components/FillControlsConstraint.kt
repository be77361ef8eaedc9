/*
 * Constraint block for the controls: it links the element to anchorRef with linkToReference, then
 * sets width and height to fillToConstraints so it stretches across the span those links define.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkToReference

class FillControlsConstraint(private val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        linkToReference(anchorRef)
        // Without fillToConstraints both dimensions would stay wrap-content despite the links.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
