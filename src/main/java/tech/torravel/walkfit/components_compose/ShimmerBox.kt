/*
 * Draws a placeholder box filled with the theme's shimmer background color in the given shape,
 * with the caller's Shimmer applied through the shimmer modifier; it stops with an
 * IllegalStateException when the theme's extra colors are not WalkExtraColors.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.fitapps_compose_foundation.shimmer.shimmer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

@Composable
fun ShimmerBox(
    modifier: Modifier,
    shimmer: Shimmer,
    shape: Shape = RectangleShape,
) {
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The shimmer modifier is chained before the background, so it wraps the shape-filled
    // background drawing.
    Box(
        modifier = modifier
            .shimmer(shimmer)
            .background(extraColors.shimmerBackground, shape)
    )
}
