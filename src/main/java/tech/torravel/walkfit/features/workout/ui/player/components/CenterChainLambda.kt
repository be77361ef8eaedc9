/*
 * Constraint block that places a child horizontally between startRef's end and centerRef's start,
 * and aligns its top with endRef's top, offset by margin.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class CenterChainLambda(
    private val startRef: ConstrainedLayoutReference,
    private val centerRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val margin: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = with(ref) {
        // A bias of 1f pushes the child fully against centerRef's start whenever the space is
        // wider than the child.
        ref.linkTo(
            start = startRef.end,
            end = centerRef.start,
            bias = 1f,
        )
        // endRef is used only for this vertical link and plays no part in horizontal placement.
        ref.top.linkTo(anchor = endRef.top, margin)
    }
}
