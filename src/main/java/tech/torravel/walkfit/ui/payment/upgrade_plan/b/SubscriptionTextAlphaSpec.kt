/*
 * Gives the same fixed tween for every transition segment, since the segment argument is never
 * read.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composable

class SubscriptionTextAlphaSpec : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        // Tween with a 300 ms duration after an 800 ms delay and linear easing: a change starts at
        // 800 ms, is half done at 950 ms and ends at 1100 ms.
        return TweenSpec(
            300,
            800,
            LinearEasing
        )
    }

}
