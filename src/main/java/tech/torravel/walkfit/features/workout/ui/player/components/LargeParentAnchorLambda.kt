/*
 * Constraint block that aligns a child's end with anchor's end and places its bottom 12 dp above
 * parentRef's top.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class LargeParentAnchorLambda(
    private val anchor: ConstrainedLayoutReference,
    private val isLarge: Boolean,
    private val parentRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = with(ref) {
        // Large layouts get a 30 dp end margin, and all others get 16 dp.
        val horizontalMargin = if (isLarge) 30.dp else 16.dp
        ref.end.linkTo(anchor = anchor.end, horizontalMargin)
        // goneMargin equals margin, so the 12 dp gap is kept even when parentRef is GONE.
        ref.bottom.linkTo(
            anchor = parentRef.top,
            margin = 12.dp,
            goneMargin = 12.dp,
        )
    }
}
