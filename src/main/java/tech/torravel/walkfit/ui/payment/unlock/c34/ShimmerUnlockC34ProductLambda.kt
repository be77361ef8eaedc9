package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_foundation.shimmer.LocalShimmerTheme
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.fitapps_compose_foundation.shimmer.shimmer
import tech.torravel.walkfit.R

/**
 * Draws the product inside a BoxWithConstraints with a shimmer sized from the box. The product
 * always gets fixed colours and a border width of 0.
 */
@Composable
internal fun BoxWithConstraintsScope.ShimmerUnlockC34ProductContent(
    state: UnlockC34ProductState,
    onProductClick: () -> Unit,
) {
    val shimmerTheme = LocalShimmerTheme.current
    // boxWidth is one of the two inputs that decide whether the theme copy below is
    // rebuilt.
    val boxWidth = maxWidth
    // A new theme copy is built only when the theme or boxWidth changes. Otherwise the
    // previous value is reused as is.
    val theme = remember(shimmerTheme, boxWidth) {
        // TweenSpec(500, 200, easing) runs for 500 ms after a 200 ms delay, and
        // RepeatMode.Restart starts each cycle over instead of reversing. The width
        // scales with the box: 104 gives 65.4, and 208 gives 130.8.
        shimmerTheme.copy(
            animationSpec = infiniteRepeatable(tween(500, 200, LinearEasing), RepeatMode.Restart),
            shimmerWidth = boxWidth.value * 65.4F / 104.0F,
        )
    }
    val shimmerData = rememberShimmer(ShimmerBounds.View, theme)
    val shimmerModifier = Modifier
        .widthIn(minWidth, maxWidth)
        .heightIn(minHeight, maxHeight)
        .shimmer(shimmerData)
    // Accent, icon and text colours read the same resource, so they always match.
    // borderColor and shimmerColor also share one expression.
    val accentColor = colorResource(R.color.ucrop_color_default_controls_text)
    val iconColor = colorResource(R.color.ucrop_color_default_controls_text)
    val borderColor = MaterialTheme.colors.onPrimary
    val textColor = colorResource(R.color.ucrop_color_default_controls_text)
    val backgroundColor = Color.Unspecified
    val shimmerColor = MaterialTheme.colors.onPrimary
    // The border width is a constant here.
    InnerUnlockC34Product(
        state = state,
        onProductClick = onProductClick,
        borderWidth = 0.dp,
        borderColor = backgroundColor,
        backgroundColor = textColor,
        dividerColor = borderColor,
        subtitleColor = iconColor,
        titleColor = accentColor,
        modifier = shimmerModifier,
        contentColor = shimmerColor,
    )
}
