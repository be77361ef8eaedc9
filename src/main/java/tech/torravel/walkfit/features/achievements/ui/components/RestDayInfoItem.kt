/*
 * Draws a rest-day card for a streak-history entry: a bordered, filled box with a circular icon
 * badge beside a title and subtitle. Extra colors and typography come from composition locals and
 * are cast to the walk-specific theme types. Composition fails with an error when the surrounding
 * theme supplies other types. The title is formatted from item.available.
 */
package tech.torravel.walkfit.features.achievements.ui.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.achievements.ui.details.streaks.model.items.StreaksDetailsItem

/**
 * There is no default modifier, so every caller must pass one. It is applied only to the outer
 * box.
 */
@Composable
internal fun RestDayInfoItem(
    item: StreaksDetailsItem.StreaksHistory.RestDayInfo,
    modifier: Modifier
) {
    val shape = MaterialTheme.shapes.medium
    // The theme must provide the app-specific extra colors
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // Border and background use the same medium shape, so the fill lines up with the outline.
    // Border comes first in the chain, so its stroke is drawn over the fill's edge.
    Box(
        modifier = modifier
            .border(1.dp, colors.border, shape)
            .background(colorResource(R.color.alto_50), shape = MaterialTheme.shapes.medium)
            .fillMaxSize(),
    ) {
        Row {
            // The outer 8dp padding is spacing around the circle. The inner 4dp padding is the gap
            // between the circle's edge and the icon.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .background(MaterialTheme.colors.primary, shape = CircleShape)
                    .padding(4.dp),
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of applying the
                // content color. A null description marks the icon as decorative for
                // accessibility.
                Icon(
                    painter = painterResource(R.drawable.ic_rest_day),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
            Column(
                modifier = Modifier,
            ) {
                // The format arguments go into the string's placeholders in this order:
                // item.available, then the literal 2.
                val titleText = stringResource(
                    id = R.string.liquid_gamification_rest_day_widget_available_title,
                    item.available, 2
                )
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = titleText,
                    modifier = Modifier
                        .padding(top = 12.dp, end = 16.dp)
                        .fillMaxSize(),
                    style = typography.subtitleMedium
                )
                // Only the subtitle is wrapped here, so the title is unaffected by this provider.
                MediumContentAlphaProvider {
                    // The typography is looked up again inside the provider. It fails the same way
                    // as the earlier lookups when the theme type does not match.
                    val captionTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Text(
                        text = stringResource(id = R.string.liquid_gamification_rest_day_widget_available_subtitle),
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxSize(),
                        style = captionTypography.captionRegular
                    )
                }
            }
        }
    }
}
