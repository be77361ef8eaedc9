/*
 * Constraint lambda that aligns the element's start with a reference's start, optionally inset,
 * and puts its top on a given horizontal anchor.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class TopAnchorConstraint(
    private val reference: ConstrainedLayoutReference,
    private val hasPadding: Boolean,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // With hasPadding the start sits 14.dp in from the reference's start; otherwise it is
            // flush.
            start.linkTo(reference.start, if (hasPadding) 14.dp else 0.dp)
            top.linkTo(anchor)
        }
    }
}
