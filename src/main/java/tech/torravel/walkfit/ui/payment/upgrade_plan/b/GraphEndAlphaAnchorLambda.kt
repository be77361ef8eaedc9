/*
 * Implements a constrain block that places a faded item in the space to the right of another item,
 * using fixed margins so it does not touch the bar below it, the item to its left or the parent's
 * edge.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the item above [anchorRef], from [endRef]'s end to the parent's end, fading it with the transition
 */
internal class GraphEndAlphaAnchorLambda(
    private val anchorRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val transitionState: Transition<Boolean>.TransitionAnimationState<Float, AnimationVector1D>
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            // The 12.dp gap keeps the item clear of the anchor's top, and the 16.dp margins inset
            // it from both side edges.
            bottom.linkTo(anchorRef.top, margin = 12.dp)
            start.linkTo(endRef.end, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            val alphaVal = transitionState.value
            // A NaN value is skipped, so alpha is left unchanged and an undefined animation value
            // never reaches the layout.
            if (!alphaVal.isNaN()) alpha = alphaVal
        }
    }
}
