/*
 * Constraint block that spans a child horizontally from a chosen start bound to anchorRef's end,
 * and aligns its top with anchorRef's top.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ReversedChainLambda(
    private val isReversed: Boolean,
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val anchorRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = with(ref) {
        // When isReversed is true the start bound is startRef's end, otherwise it is endRef's end;
        // a bias of 1f keeps the child against anchorRef's end.
        ref.linkTo(
            start = if (isReversed) startRef.end else endRef.end,
            end = anchorRef.end,
            bias = 1f,
        )
        ref.top.linkTo(anchor = anchorRef.top)
    }
}
