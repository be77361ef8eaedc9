/*
 * Renders a shadowed card with a treadmill icon, a title and a description that embeds an
 * intensity percentage. The percentage is colored with the theme accent. The percent is turned
 * into a text, inserted into the description string resource, and then styled wherever it appears
 * in that description. Theme colors, shapes and typography are each read from composition locals
 * and cast to the Walk theme types. Each lookup ends composition with an error when the theme does
 * not provide those types.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow

@Composable
fun IndoorDescriptionItem(percent: Int, modifier: Modifier) {
    val colors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // For example, percent 70 gives "70%". This one string is both the format argument of the
    // description and the substring to highlight, so the two always match.
    val percentText = "$percent%"
    val description = stringResource(R.string.workout_preview_intensity_description, percentText)
    val shapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The accent color is read once, outside the builder, and captured for the highlight
    // SpanStyle.
    val highlightColor = colors.accent
    // The shadow uses the tiny shape from WalkExtraShapes. It is added to the caller's modifier,
    // so the caller controls size and placement.
    Surface(modifier = modifier.applyShadow(shapes.tiny)) {
        Row(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth()
        ) {
            // A null contentDescription marks the icon as decorative. Color.Unspecified keeps the
            // drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_outline_treadmill),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
            // The start padding separates the text column from the 24.dp icon inside the 12.dp
            // padded row.
            Column(
                modifier = Modifier.padding(start = 12.dp)
            ) {
                // Composition fails with an error if the theme's extra typography is not a
                // WalkExtraTypography.
                val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = stringResource(R.string.workout_preview_intensity_title),
                    modifier = Modifier,
                    style = titleTypography.subtitleLarge
                )
                MediumContentAlphaProvider {
                    // Highlights the percentage inside the description text
                    val highlightedDescription = buildAnnotatedString {
                        append(description)
                        // styleSubstring gets the same description that was just appended, with
                        // percentText as the part to style in highlightColor.
                        styleSubstring(description, percentText, SpanStyle(color = highlightColor))
                    }
                    val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // The description uses bodyMedium with 2.dp of space under the title. It
                    // inherits the medium content alpha from the wrapping provider.
                    Text(
                        text = highlightedDescription,
                        modifier = Modifier.padding(top = 2.dp),
                        style = descriptionTypography.bodyMedium
                    )
                }
            }
        }
    }
}
