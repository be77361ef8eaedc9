package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/** The divider colour of the app theme, or a light grey outside it. */
@Composable
private fun dividerColor(): Color =
    (LocalExtraColors.current as? WalkExtraColors)?.divider ?: Color.Black.copy(alpha = 0.08f)

/** A full-width line of [thickness] (1dp by default). */
@Composable
fun HorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = Dimens.Divider.thickness,
    color: Color = dividerColor(),
) {
    Box(modifier.fillMaxWidth().height(thickness).background(color))
}

/** A full-height line of [thickness] (1dp by default). */
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = Dimens.Divider.thickness,
    color: Color = dividerColor(),
) {
    Box(modifier.fillMaxHeight().width(thickness).background(color))
}

/** A horizontal divider inset by [paddingHorizontal] on both sides. */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = dividerColor(),
    thickness: Dp = Dimens.Divider.thickness,
    paddingHorizontal: Dp = 0.dp,
) {
    HorizontalDivider(modifier.padding(horizontal = paddingHorizontal), thickness, color)
}

@Composable
fun WalkDivider(
    modifier: Modifier = Modifier,
    color: Color = dividerColor(),
    thickness: Dp = Dimens.Divider.thickness,
    paddingHorizontal: Dp = 0.dp,
) = HorizontalDivider(modifier.padding(horizontal = paddingHorizontal), thickness, color)

/** A horizontal divider inset by [horizontalPadding] dp on both sides. */
@Composable
fun Dividers(
    modifier: Modifier = Modifier,
    horizontalPadding: Int = 0,
    color: Color = dividerColor(),
) = Divider(modifier, color, paddingHorizontal = horizontalPadding.dp)
