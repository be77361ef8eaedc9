/*
 * Provides themed icon buttons: the resource-id variants turn a drawable id into a painter and
 * pass it to the painter-based button, which sizes a Material IconButton and animates the icon
 * tint between its enabled and disabled colors. Default colors come from walkExtraColors, which
 * fails unless the theme supplies WalkExtraColors, so any caller that omits a color must be inside
 * such a theme.
 */
package tech.torravel.walkfit.components_compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

// The theme must provide WalkExtraColors; anything else is a setup error.
@Composable
private fun walkExtraColors(): WalkExtraColors {
    // The safe cast yields null both when nothing matching is provided and when the provided
    // colors are another type.
    val colors = LocalExtraColors.current as? WalkExtraColors
    return colors ?: throw IllegalStateException(
        "No instance of " + WalkExtraColors::class.simpleName +
            " provided. Check your ExtendedMaterialTheme declaration"
    )
}

/**
 * Color defaults are evaluated only for omitted arguments; tint and disabledContentColor map to
 * enabledTint and disabledTint.
 */
@Composable
fun WalkIconButtonResource(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    tint: Color = walkExtraColors().iconButtonContent,
    disabledContentColor: Color = walkExtraColors().iconButtonDisabledContent,
    enabled: Boolean = true,
    size: Dp = Dimens.IconButton.size,
) {
    WalkIconButton(
        onClick = onClick,
        painter = painterResource(iconRes),
        modifier = modifier,
        enabledTint = tint,
        disabledTint = disabledContentColor,
        enabled = enabled,
        size = size,
    )
}

@Composable
fun WalkIconButton(
    onClick: () -> Unit,
    painter: Painter,
    modifier: Modifier = Modifier,
    enabledTint: Color = walkExtraColors().iconButtonContent,
    disabledTint: Color = walkExtraColors().iconButtonDisabledContent,
    enabled: Boolean = true,
    size: Dp = Dimens.IconButton.size,
) {
    // The size modifier is chained after whatever the caller passed in modifier.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(size),
        enabled = enabled,
    ) {
        // On first composition the tint starts at the target color; later changes to enabled
        // animate between the two tints.
        val tint by animateColorAsState(
            targetValue = if (enabled) enabledTint else disabledTint,
            label = "WalkIconButton tint color animation",
        )

        // A null contentDescription gives the icon no accessibility label.
        Icon(
            painter = painter,
            tint = tint,
            contentDescription = null,
        )
    }
}

/** [WalkIconButtonResource] under the name and argument order some screens use. */
@Composable
fun WalkIconButton(
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    tint: Color = walkExtraColors().iconButtonContent,
) = WalkIconButtonResource(onClick = onClick, iconRes = iconRes, modifier = modifier, tint = tint)
