/*
 * Implements a constrain block for an animated chart bar, anchored to the left of a reference
 * item, whose height is driven by a Float transition.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the bar at the bottom of the parent, from the parent's start to [anchorRef]'s start
 */
internal class GraphAnimatedConstrainLambda(
    private val anchorRef: ConstrainedLayoutReference,
    private val barWidth: Float,
    private val transitionState: Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>,
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // Bias 1f puts all free vertical space above the bar, so a bar shorter than its parent
            // grows upward from the bottom edge.
            linkTo(top = parent.top, bottom = parent.bottom, bias = 1f)
            start.linkTo(parent.start)
            end.linkTo(anchorRef.start)
            // Dimension.percent takes a fraction of the parent, so a barWidth of 0.3 gives a bar
            // 30% as wide as the parent.
            width = Dimension.percent(barWidth)
            // Height tracks the transition value on each run; for example, 0.5 gives half the
            // parent's height.
            height = Dimension.percent(transitionState.value)
        }
    }
}
