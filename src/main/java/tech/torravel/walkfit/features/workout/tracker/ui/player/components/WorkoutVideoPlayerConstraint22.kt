/*
 * Fixed constraint block, shared as a single object, that spans the parent with 16 dp side insets
 * and sits 5 dp above the parent's bottom.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object WorkoutVideoPlayerConstraint22 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            bottom.linkTo(parent.bottom, 5.dp)
        }
    }
}
