/*
 * Pins an element to the top of the given reference and stretches its start and end to that
 * reference's edges with no margins. The bottom is left free, so the element's own height decides
 * where it ends.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WorkoutVideoPlayerConstraint5(
    private val parentReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parentReference.top, 0.dp)
            start.linkTo(parentReference.start, 0.dp)
            end.linkTo(parentReference.end, 0.dp)
        }
    }
}
