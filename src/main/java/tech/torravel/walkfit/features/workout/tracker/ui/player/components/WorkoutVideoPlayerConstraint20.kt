/*
 * Places an element in the gap between two references, 16 dp after the first and 16 dp before the
 * second, with its bottom 16 dp above a third reference.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WorkoutVideoPlayerConstraint20(
    private val startReference: ConstrainedLayoutReference,
    private val endReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            // Linking start to startReference.end, not its start, puts the element beside that
            // reference rather than aligned with it.
            start.linkTo(startReference.end, 16.dp)
            end.linkTo(endReference.start, 16.dp)
            bottom.linkTo(bottomReference.top, 16.dp)
        }
    }
}
