/*
 * Renders one settings row on a Material Surface: an icon, then either the title with an optional
 * accent badge or, in the Progress state, a spinner in place of the text. The two rounding flags
 * choose the top and bottom corner radii of the shadow shape, and a square bottom edge also gets a
 * drawn divider. Theme extras are read through requireExtra, which casts the provided value to its
 * walk type and throws IllegalStateException when it is missing or of another type.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings.components

import tech.torravel.walkfit.R
import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.modifiers.activeIndicator
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.core_compose.extensions.clipSidesToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

// Extra theme values are expected to be the walk implementations provided by the theme.
private inline fun <reified T : Any> Any?.requireExtra(): T =
    this as? T ?: throw IllegalStateException(
        "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
    )

/**
 * Only the Enabled state makes the row clickable, so in Progress or any other state onClick cannot
 * fire. The modifier argument goes on the outer Surface, while the fixed 56dp height, click
 * handling and 20dp side padding stay on the inner Row.
 */
@Composable
fun SettingsButton(
    titleText: String,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
    @SuppressLint("ModifierParameter")
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.Enabled,
    showIndicator: Boolean = false,
    showLabel: Boolean = false,
    roundedStart: Boolean = false,
    roundedEnd: Boolean = false,
) {
    val roundedCorner = 18.dp
    val startRadius = if (roundedStart) roundedCorner else 0.dp
    val endRadius = if (roundedEnd) roundedCorner else 0.dp

    // RoundedCornerShape takes topStart, topEnd, bottomEnd and bottomStart, so roundedStart rounds
    // both top corners and roundedEnd both bottom ones; roundedStart = true with roundedEnd =
    // false gives 18dp on top and square corners below.
    val shadowShape = RoundedCornerShape(startRadius, startRadius, endRadius, endRadius)

    Surface(
        modifier = modifier
            .clipSidesToBounds(!roundedStart)
            .run {
                // The color is read here during composition because a CompositionLocal cannot be
                // read inside the drawBehind lambda, which runs in the draw phase. On a 360dp wide
                // surface the line starts at x = 20dp and is 328dp wide.
                if (!roundedEnd) {
                    // A 1dp line along the bottom edge, inset 20dp at the start and 12dp at the end.
                    val dividerColor = LocalExtraColors.current.requireExtra<WalkExtraColors>().divider
                    drawBehind {
                        drawRect(
                            color = dividerColor,
                            topLeft = Offset(20.dp.toPx(), size.height - 1.dp.toPx()),
                            size = Size(size.width - 32.dp.toPx(), 1.dp.toPx()),
                        )
                    }
                } else {
                    // With a rounded bottom no divider is drawn and the modifier chain passes
                    // through unchanged.
                    this
                }
            }
            .applyShadow(shadowShape)
    ) {
        // clickable comes before padding, so the touch target covers the full row including the
        // 20dp side insets.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clickable(
                    enabled = state == ButtonState.Enabled,
                    onClick = onClick
                )
                .padding(horizontal = 20.dp)
        ) {
            // The title doubles as the icon's content description, so the row still has a spoken
            // label while the spinner replaces the text.
            Image(
                painter = painterResource(iconRes),
                contentDescription = titleText,
                modifier = if (showIndicator) {
                    Modifier.activeIndicator()
                } else {
                    Modifier
                },
            )

            if (state == ButtonState.Progress) {
                // fillMaxSize takes the rest of the 56dp row; after 8dp padding on each side the
                // height is 40dp, and fillMaxHeight with aspectRatio(1f) makes the spinner a
                // centered 40dp square.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxSize()
                ) {
                    // The spinner takes the content color the Surface provides, matching the text
                    // it replaces.
                    val color = LocalContentColor.current
                    CircularProgressIndicator(
                        color = color,
                        modifier = Modifier
                            .fillMaxHeight()
                            .aspectRatio(1f)
                    )
                }
            } else {
                MediumContentAlphaProvider {
                    Text(
                        text = titleText,
                        style = LocalExtraTypography.current.requireExtra<WalkExtraTypography>().bodyLarge,
                        modifier = Modifier.padding(start = 16.dp)
                    )
                }

                // The badge can appear only outside the Progress state; the first padding spaces
                // it 8dp from the title, the background fills the accent shape, and the inner
                // padding insets the text within it.
                if (showLabel) {
                    Text(
                        text = stringResource(R.string.settings_item_label_recommended),
                        style = LocalExtraTypography.current.requireExtra<WalkExtraTypography>().bodyMedium,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(
                                color = colorResource(R.color.accent),
                                shape = LocalExtraShapes.current.requireExtra<WalkExtraShapes>().tiny,
                            )
                            .padding(horizontal = 8.dp, vertical = 2.dp)
                    )
                }
            }
        }
    }
}
