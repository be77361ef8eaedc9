/*
 * Draws a workout icon: a 24dp image tinted with the theme's icon color, centered in a box that
 * fills its space and has a 1dp outline in the theme's border color and rounded shape. The colors
 * and shapes come from composition locals that must hold the Walk-specific subclasses, or
 * composition stops with an error.
 */
package tech.torravel.walkfit.components_compose.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes

/**
 * Callers may pass their own painter; the default loads the workout drawable. The caller's
 * modifier is applied before fillMaxSize, so any size it sets limits how far the box fills.
 */
@Composable
fun ActivityIcon(
    modifier: Modifier = Modifier,
    painter: Painter = painterResource(id = R.drawable.ic_workout)
) {
    // The theme must provide the app's own extra colors and shapes
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // Any other shapes type in the theme fails this cast and throws IllegalStateException during
    // composition.
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Box(
        modifier = modifier
            .fillMaxSize()
            .border(
                width = 1.dp,
                color = colors.borderColor,
                shape = shapes.roundedShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Inside the Box content this reads the same local as colors, so it resolves to the same
        // provider and fails the same way.
        val iconColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // A null contentDescription keeps the image out of accessibility announcements. The tint
        // filter replaces the painter's own colors with iconTint.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(24.dp),
            colorFilter = ColorFilter.tint(
                color = iconColors.iconTint
            )
        )
    }
}
