/*
 * Turns an animated fraction into a horizontal IntOffset. It scales the duration value after toPx
 * by the fraction and negates the result, so rising values shift content left. The y value is
 * always zero.
 */
package tech.torravel.walkfit.ui.onboarding.creating.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import tech.torravel.fitapps_core.extention.toPx

internal class AnimatedOffset(
    val offset: Animatable<Float, AnimationVector1D>,
    val animationDuration: Int,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        // The toPx result is truncated to Int before it is multiplied. For example, offset.value
        // 0.5 and a converted value of 300 give x = -150.
        return IntOffset(
            x = (-offset.value * animationDuration.toFloat().toPx().toInt()).toInt(),
            y = 0,
        )
    }
}
