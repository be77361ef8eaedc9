/*
 * Constraint block that places a child horizontally between topRef and bottomRef, with a 16 dp gap
 * on each side, and aligns its bottom with topRef's bottom.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class BottomAnchorLambda(
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = with(ref) {
        val horizontalMargin = 16.dp
        ref.start.linkTo(anchor = topRef.end, horizontalMargin)
        ref.end.linkTo(anchor = bottomRef.start, horizontalMargin)
        // Only the bottom is linked vertically, so the child's own height decides where its top
        // lands.
        bottom.linkTo(anchor = topRef.bottom)
    }
}
