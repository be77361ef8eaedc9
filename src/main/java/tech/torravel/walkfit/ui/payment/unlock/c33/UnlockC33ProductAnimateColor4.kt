/*
 * Supplies the animation spec for one Color transition keyed on a Boolean state. Each call builds
 * a default spring between two calls on the composer and returns it, ignoring the segment and the
 * Int argument.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

object UnlockC33ProductAnimateColor4 : Lambda<FiniteAnimationSpec<Color>>(3),
    Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Color>> {
    override fun invoke(p1: Transition.Segment<Boolean>, p2: Composer, p3: Int): FiniteAnimationSpec<Color> {
        p2.N(-1457805428)
        // spring with no arguments uses the library's default damping and stiffness, so the colour
        // settles by physics rather than over a fixed duration.
        val result = spring<Color>()
        p2.H()
        return result
    }
}
