/*
 * Constraint lambda that places the element so its end meets a reference's start, with its top on
 * a given horizontal anchor.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class SoundAnchorConstraint(
    private val reference: ConstrainedLayoutReference,
    private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // No margin is given, so the element sits directly against the reference.
            end.linkTo(reference.start)
            top.linkTo(anchor)
        }
    }
}
