/*
 * Draws a vertically centred column with a header, an illustration, a description and a
 * transparent button that forwards taps to `onClick`. The illustration stacks a map image, a
 * ringed walker badge at the top and a red pin at the bottom inside one fixed-ratio box. Both text
 * styles and the badge tint come from the extended theme's composition locals. Composition throws
 * `IllegalStateException` when those locals don't hold the walk-specific types.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * The caller's `modifier` applies only to the outer `Column`; every child builds its own
 * `Modifier`, and `onClick` reaches only the button.
 */
@Composable
fun NoLocationPlaceholder(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // `as?` turns both a missing value and a different typography type into null, so either case
    // fails here. The cast is needed because `subtitleLarge` and `bodyMedium` are read from
    // `WalkExtraTypography`.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    // Centring only shows when the caller's modifier gives the column more height than its content
    // needs.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {

        // Padding comes before `fillMaxWidth`, so the text spans the full width with 16dp inset on
        // each side.
        Text(
            text = stringResource(id = R.string.map_placeholder_header),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = extraTypography.subtitleLarge,
        )

        // Keeps the aspect ratio of the map illustration with the pin below it
        Box(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .wrapContentSize()
                .aspectRatio(1.6043956f),
        ) {

            // The image's ratio is larger than the box's, so at full width the image is shorter
            // than the box. Aligned to the bottom, it leaves free space at the top for the badge.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.6222222f)
                    .align(Alignment.BottomCenter),
                painter = painterResource(id = R.drawable.map_without_routes),
                contentDescription = null,
            )

            // The 3dp border is a faint ring, and the following 3dp padding leaves a gap between
            // that ring and the filled circle inside.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .border(
                        width = 3.dp,
                        color = MaterialTheme.colors.primary.copy(alpha = 0.25f),
                        shape = CircleShape,
                    )
                    .padding(3.dp),
            ) {
                // This lookup behaves like the typography one: any other type or a missing value
                // throws during composition. Only `iconTint` is used.
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Icon(
                    modifier = Modifier
                        .background(
                            color = MaterialTheme.colors.primary,
                            shape = CircleShape,
                        )
                        .padding(8.dp),
                    painter = painterResource(id = R.drawable.ic_walk),
                    contentDescription = null,
                    tint = extraColors.iconTint
                )
            }

            // `Color.Unspecified` keeps the drawable's own colours instead of tinting it. Because
            // it is declared after the image, it is drawn on top of the map.
            Icon(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                painter = painterResource(id = R.drawable.red_pin),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }

        // There is no top padding, so the description sits directly under the illustration box.
        Text(
            text = stringResource(id = R.string.map_placeholder_description),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = extraTypography.bodyMedium,
        )

        // Here `padding` follows `fillMaxWidth`, so the 16dp inset on all sides falls inside the
        // full-width slot.
        InnerWalkButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            text = stringResource(id = R.string.enable_location),
            colors = WalkButtonColors.transparentButtonColors(),
            onClick = onClick,
        )
    }
}
