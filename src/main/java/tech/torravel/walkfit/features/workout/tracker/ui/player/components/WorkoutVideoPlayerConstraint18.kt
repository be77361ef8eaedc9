/*
 * Sets constraints for a ConstraintLayout element: its end edge is pinned to the end of one
 * reference, and its bottom sits 12 dp above the top of another.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WorkoutVideoPlayerConstraint18(
    private val endReference: ConstrainedLayoutReference,
    private val wideMargin: Boolean,
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The wideMargin flag picks the end inset: true gives 30 dp, false gives 16 dp.
        scope.end.linkTo(endReference.end, if (wideMargin) 30.dp else 16.dp)
        scope.bottom.linkTo(bottomReference.top, 12.dp)
    }
}
