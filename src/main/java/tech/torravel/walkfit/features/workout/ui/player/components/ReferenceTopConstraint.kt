/*
 * Pins the element's top and start to the matching edges of anchorRef and joins its end to
 * anchorRef's end through linkVerticalAnchor, aligning it along the anchor's top.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import tech.torravel.fitapps_compose_core.utils.linkVerticalAnchor

class ReferenceTopConstraint(private val anchorRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(anchorRef.top)
        start.linkTo(anchorRef.start)
        linkVerticalAnchor(end, anchorRef.end)
    }
}
