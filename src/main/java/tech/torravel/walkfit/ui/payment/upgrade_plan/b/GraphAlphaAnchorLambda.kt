/*
 * Implements a reusable ConstraintLayout constrain block as a class that is a function of
 * ConstrainScope, so an instance can be passed directly as a constrainBlock to constrainAs.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item above [anchorRef], between its start and end, fading it with the transition
 */
internal class GraphAlphaAnchorLambda(
    private val anchorRef: ConstrainedLayoutReference,
    private val transitionState: Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            bottom.linkTo(anchorRef.top)
            start.linkTo(anchorRef.start)
            end.linkTo(anchorRef.end)
            // The transition value is read each time the block runs, so the item's opacity follows
            // the animation as it progresses.
            val alphaVal = transitionState.value
            // A NaN value is skipped, so the scope's alpha keeps whatever it already held and an
            // undefined animation value never reaches the layout.
            if (!alphaVal.isNaN()) alpha = alphaVal
        }
    }
}
