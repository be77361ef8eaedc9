/*
 * Draws a text bubble with an arrow icon centered beneath it. The defaults for style, shape and
 * background come from the extra theme locals, which must hold the Walk-specific types. If the
 * caller omits such an argument and the local holds another type, the default expression throws an
 * error that names the missing class. Arguments the caller supplies skip that lookup and that
 * check. The text and the icon are stacked in a single column.
 */
package tech.torravel.walkfit.components_compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Shows tooltip inside a Text container with arrow direcrted to bottom
 * ```
 * Example:
 *
 *   +------------+
 *   | Tooltip    |
 *   +------------+
 *         |
 *         v
 * ```
 */
@Composable
fun Tooltip(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = (LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration")).subtitleMedium,
    textColor: Color = MaterialTheme.colors.onSurface,
    shape: Shape = (LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration")).mini,
    backgroundColor: Color = (LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.qualifiedName} provided. Check your ExtendedMaterialTheme declaration")).tooltipBackground,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Center,
    @DrawableRes iconRes: Int = R.drawable.ic_arrow_bottom,
    iconTint: Color = Color.White,
) {
    // Horizontal centering keeps the arrow under the middle of the bubble whatever the width of
    // the text.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The background is applied before the padding, so the 8dp horizontal and 4dp vertical
        // padding sit inside the colored shape. Swapping the two modifiers would put the padding
        // outside the background.
        AutoSizeTextString(
            text = text,
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = shape,
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = textColor,
            textAlign = textAlign,
            maxLines = maxLines,
            style = style,
        )
        // A null contentDescription treats the arrow as decorative for accessibility. iconRes can
        // replace the drawable, and iconTint, white by default, colors it.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = iconTint,
        )
    }
}
