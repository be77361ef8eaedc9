/*
 * Constraint block that aligns a child's start with anchor's start, places its bottom 16 dp above
 * parentRef's top, and caps its width at 64 dp.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SizedParentAnchorLambda(
    private val anchor: ConstrainedLayoutReference,
    private val isLarge: Boolean,
    private val parentRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = with(ref) {
        // Large layouts get a 30 dp start margin, and all others get 16 dp.
        val horizontalMargin = if (isLarge) 30.dp else 16.dp
        ref.start.linkTo(anchor = anchor.start, horizontalMargin)
        // goneMargin matches margin, so the 16 dp gap holds even when parentRef is GONE.
        ref.bottom.linkTo(
            anchor = parentRef.top,
            margin = 16.dp,
            goneMargin = 16.dp,
        )
        // The width follows the constraints but never exceeds 64 dp.
        width = Dimension.fillToConstraints.atMost(64.dp)
    }
}
