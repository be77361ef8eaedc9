package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.ColorResources_androidKt
import tech.torravel.fitapps_compose_foundation.shimmer.LocalShimmerTheme
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerTheme
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.fitapps_compose_foundation.shimmer.shimmer
import tech.torravel.walkfit.R

/**
 * Draws the product inside a BoxWithConstraints with a shimmer sized from the box. The product
 * always gets fixed colours and a weight of 0.
 */
internal class ShimmerUnlockC34ProductLambda(
    private val productState: UnlockC34ProductState,
    private val onProductClick: () -> Unit
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(box: BoxWithConstraintsScope, composer: Composer, flags: Int) {
        var changed = flags
        if (changed and 14 == 0) {
            changed = changed or
                    if (composer.M(box)) {
                        4
                    } else {
                        2
                    }
        }
        if (changed and 91 == 18 && composer.i()) {
            composer.F()
        } else {
            val shimmerTheme = composer.m(LocalShimmerTheme) as ShimmerTheme
            // boxHeight is one of the two inputs that decide whether the theme copy below is
            // rebuilt.
            val boxHeight = box.d()
            composer.N(-2133337941)

            val changedShimmer =
                composer.M(shimmerTheme) or composer.b(boxHeight)
            var value = composer.y()
            // A new theme copy is built only when changedShimmer is true or value is
            // Composer.Companion.a. Otherwise the previous value is reused as is.
            if (changedShimmer || value === Composer.Companion.a) {
                val easing = EasingKt.c
                // TweenSpec(500, 200, easing) runs for 500 ms after a 200 ms delay, and
                // RepeatMode.Restart starts each cycle over instead of reversing. The fourth
                // argument scales with the box: 104 gives 65.4, and 208 gives 130.8.
                value = ShimmerTheme.copy(
                    shimmerTheme,
                    AnimationSpecKt.a(TweenSpec(500, 200, easing), RepeatMode.Restart, 0L, 4),
                    352.0F,
                    null,
                    box.d() * 65.4F / 104.0F,
                    26,
                )
                composer.r(value)
            }
            val theme = value as ShimmerTheme
            composer.H()
            val shimmerData = rememberShimmer(ShimmerBounds.View, theme, composer, 64, 0)
            val shimmerModifier = SizeKt.h(
                SizeKt.u(Modifier, box.h(), box.d()),
                box.l(),
                box.f(),
            ).shimmer(shimmerData)
            // Accent, icon and text colours read the same resource, so they always match.
            // borderColor and shimmerColor also share one expression.
            val accentColor = ColorResources_androidKt.a(composer, R.color.ucrop_color_default_controls_text)
            val iconColor = ColorResources_androidKt.a(composer, R.color.ucrop_color_default_controls_text)
            val borderColor = MaterialTheme.a(composer).d()
            val textColor = ColorResources_androidKt.a(composer, R.color.ucrop_color_default_controls_text)
            val backgroundColor = Color.Unspecified
            val shimmerColor = MaterialTheme.a(composer).d()
            // Weight and both flag values are constants here, not derived from the flags this
            // invocation received.
            InnerUnlockC34Product(
                productState = productState,
                onProductClick = onProductClick,
                weight = 0F,
                backgroundColor = backgroundColor,
                textColor = textColor,
                borderColor = borderColor,
                iconColor = iconColor,
                accentColor = accentColor,
                modifier = shimmerModifier,
                shimmerColor = shimmerColor,
                composer = composer,
                changed = 3456,
                default = 0
            )
        }
    }
}
