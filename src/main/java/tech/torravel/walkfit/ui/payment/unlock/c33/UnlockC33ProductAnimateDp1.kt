/*
 * Supplies the animation spec for a Dp value that follows a Boolean transition. Each call returns
 * a spring built between two calls on the composer, ignoring the segment and the Int argument.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

object UnlockC33ProductAnimateDp1 : Lambda<FiniteAnimationSpec<Dp>>(3),
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Dp>> {
    override fun invoke(p1: Transition.Segment<Boolean>, p2: Composer, p3: Int): FiniteAnimationSpec<Dp> {
        p2.N(-575880366)
        val result =
            spring(visibilityThreshold = Dp.VisibilityThreshold)
        p2.H()
        return result
    }
}
