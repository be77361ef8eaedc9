/*
 * Pins the element's bottom and start to the same edges of anchorRef and ties its end to
 * anchorRef's end via linkVerticalAnchor, aligning it along the anchor's bottom.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.utils.linkVerticalAnchor

class ReferenceBottomConstraint(private val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(anchorRef.bottom)
        start.linkTo(anchorRef.start)
        linkVerticalAnchor(end, anchorRef.end)
    }
}
