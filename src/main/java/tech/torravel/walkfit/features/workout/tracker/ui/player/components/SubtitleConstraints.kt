/*
 * Constraint block for the duration text: it is tied vertically to the parent, starts at the given
 * reference's end and ends at the parent's end, so it takes the space right of the dot.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_compose_core.extensions.linkVerticallyTo

internal class SubtitleConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            linkVerticallyTo(parent)
            start.linkTo(reference.end)
            end.linkTo(parent.end)
            width = Dimension.d()
        }
    }
}
