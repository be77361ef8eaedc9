/*
 * Constraint block for the title text: it is tied vertically to the parent, starts at the parent's
 * start and ends where the given reference starts, so the element to its right bounds the title's
 * width.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkVerticallyTo

internal class TitleConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            linkVerticallyTo(parent)
            start.linkTo(parent.start)
            end.linkTo(reference.start)
            width = Dimension.c()
        }
    }
}
