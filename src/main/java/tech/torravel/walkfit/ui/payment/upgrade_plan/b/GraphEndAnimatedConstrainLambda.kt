/*
 * Implements a constrain block for the second animated chart bar, mirroring the left-side bar by
 * sitting between a reference item's end and the parent's end.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the bar at the bottom of the parent, from [anchorRef]'s end to the parent's end
 */
internal class GraphEndAnimatedConstrainLambda(
    private val anchorRef: ConstrainedLayoutReference,
    private val barWidth: Float,
    private val transitionState: Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // Bias 1f sends all free vertical space above the bar, so a shorter bar rests on the
            // bottom edge and grows upward.
            linkTo(top = parent.top, bottom = parent.bottom, bias = 1f)
            end.linkTo(parent.end)
            start.linkTo(anchorRef.end)
            // Dimension.percent takes a fraction of the parent, so a barWidth of 0.25 gives a
            // quarter of the parent's width.
            width = Dimension.percent(barWidth)
            // Height is read from the transition value on each run; for example, 0.8 gives 80% of
            // the parent's height.
            height = Dimension.percent(transitionState.value)
        }
    }
}
