/*
 * Wraps content in a Material Surface under one of the app's themes, so the surface color comes
 * from that theme rather than from the caller's surroundings. Each function opens its theme first,
 * then resolves the shape and reads MaterialTheme.colors.surface inside it. That order matters,
 * because a read taken outside the theme block would see the enclosing theme instead.
 * ThemedSurface also lets the caller override the color.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

/**
 * Displays contents inside the [Surface] with theme automatically set.
 */
@Composable
fun GreyThemeSurface(
    modifier: Modifier = Modifier,
    shape: @Composable () -> Shape = { RectangleShape },
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Everything below runs inside GreyTheme, so the surface color is the grey theme's surface and
    // not the caller's.
    GreyTheme {
        // The shape lambda is composable and is called here inside the theme, so any theme values
        // it reads resolve to GreyTheme.
        val resolvedShape = shape.invoke()
        val intermediateModifier = modifier.semantics {}
        Surface(
            modifier = intermediateModifier,
            shape = resolvedShape,
            color = MaterialTheme.colors.surface,
            elevation = elevation,
            content = content,
        )
    }
}

/**
 * Displays contents inside the [Surface] with theme automatically set.
 */
@Composable
fun WhiteThemeSurface(
    modifier: Modifier = Modifier,
    shape: @Composable () -> Shape = { RectangleShape },
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Same steps as GreyThemeSurface, but under WhiteTheme, so the surface color is the white
    // theme's.
    WhiteTheme {
        val resolvedShape = shape.invoke()
        val intermediateModifier = modifier.semantics {}
        Surface(
            modifier = intermediateModifier,
            shape = resolvedShape,
            color = MaterialTheme.colors.surface,
            elevation = elevation,
            content = content,
        )
    }
}

/**
 * Displays contents inside a [Surface] of the white app theme; [shape] is read inside the theme
 * and [color] defaults to the theme's surface.
 */
@Composable
fun ThemedSurface(
    modifier: Modifier = Modifier,
    shape: @Composable () -> Shape = { RectangleShape },
    color: Color = Color.Unspecified,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    WhiteTheme {
        // Both shape() and the color fallback are evaluated inside WhiteTheme. With the default
        // Color.Unspecified, takeOrElse yields the white theme's surface; a specified color such
        // as Color.Red is passed through unchanged.
        Surface(
            modifier = modifier,
            shape = shape(),
            color = color.takeOrElse { MaterialTheme.colors.surface },
            elevation = elevation,
            content = content,
        )
    }
}
