/*
 * Anchors an element at the bottom: its bottom, start and end are pinned to the given reference
 * with zero margins. The top is left free, so the element's own height decides where it begins.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WorkoutVideoPlayerConstraint6(
    private val parentReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parentReference.bottom, 0.dp)
            start.linkTo(parentReference.start, 0.dp)
            end.linkTo(parentReference.end, 0.dp)
        }
    }
}
