/*
 * Pins an element's start to another reference's start and its bottom 16 dp above a second
 * reference's top. It then hands the scope a Dimension whose b field is set to 64 dp.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WorkoutVideoPlayerConstraint19(
    private val startReference: ConstrainedLayoutReference,
    private val wideMargin: Boolean,
    private val bottomReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // With wideMargin the start inset is 30 dp; otherwise it is 16 dp, the same as the bottom
        // gap.
        scope.start.linkTo(startReference.start, if (wideMargin) 30.dp else 16.dp)
        scope.bottom.linkTo(bottomReference.top, 16.dp)
        val description = Dimension.Companion.a()
        description.b = 64.dp
        scope.h(description)
    }
}
