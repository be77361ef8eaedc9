/*
 * Constraint lambda that aligns the element's end with a reference's end, optionally inset, and
 * puts its top on a given horizontal anchor.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class FullscreenAnchorConstraint(
    private val reference: ConstrainedLayoutReference,
    private val hasPadding: Boolean,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // With hasPadding the end sits 14.dp in from the reference's end; otherwise it is
            // flush.
            end.linkTo(reference.end, if (hasPadding) 14.dp else 0.dp)
            top.linkTo(anchor)
        }
    }
}
