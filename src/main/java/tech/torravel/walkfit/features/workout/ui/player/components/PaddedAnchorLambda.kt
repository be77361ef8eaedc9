/*
 * Constraint block that aligns a child's start and top with anchor's start and top, adding an
 * optional 14 dp start padding and a caller-given top offset.
 */
package tech.torravel.walkfit.features.workout.ui.player.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PaddedAnchorLambda(
    private val anchor: ConstrainedLayoutReference,
    private val isPadded: Boolean,
    private val offset: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(ref: ConstrainScope) = with(ref) {
        // When isPadded is false the padding is 0 dp, so the two start edges line up exactly.
        val padding = if (isPadded) 14.dp else 0.dp
        ref.start.linkTo(anchor = anchor.start, padding)
        ref.top.linkTo(anchor = anchor.top, offset)
    }
}
