/*
 * Renders a rounded card that shows an estimated step count. When a positive bonus percentage is
 * given, it adds a row crediting that bonus to friends. Theme extras are read from composition
 * locals first and set the card's shape, colors and text styles. The step text is cached per input
 * value. The bonus line is built from a localized string, and its inserted percentage is styled
 * with the accent color.
 */
package tech.torravel.walkfit.features.workout.ui.complete.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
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
import tech.torravel.walkfit.core.R as CoreR
import tech.torravel.walkfit.core.property.StepsProperty

@Composable
fun StepsItem(
    propertyIndex: Int,
    bonusPercent: Int?,
    modifier: Modifier,
) {
    // Each theme local must hold the Walk-specific subclass. A different or base instance fails
    // the safe cast, and error then throws IllegalStateException during composition, so this must
    // run inside a theme that provides all three.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    Surface(
        modifier = modifier,
        shape = extraShapes.semiLarge,
        color = extraColors.surface,
    ){
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MediumContentAlphaProvider(
                content = { Text(text = stringResource(id = R.string.workout_common_estimated)) },
            )
            // Keyed on propertyIndex, so the string is rebuilt only when that argument changes;
            // whatever formatSteps returns gets a leading tilde, matching the estimated label
            // above it.
            val stepsText = remember(propertyIndex) { "~".plus(StepsProperty.formatSteps(propertyIndex)) }
            Text(
                text = stepsText,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                style = extraTypography.displaySmall
            )
            // Null, zero and negative percentages all skip the bonus row, so the card then shows
            // only the label and the step count.
            if (bonusPercent != null && bonusPercent > 0) {
                // For bonusPercent 15 this yields "+15%", which is both the format argument and
                // the substring to highlight, so the two must stay identical.
                val value = "+$bonusPercent%"
                val string = stringResource(
                    id = R.string.workout_common_complete_bonus_from_friends,
                    value
                )
                Row(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Color.Unspecified leaves the drawable's own colors untinted, and the null
                    // description marks the icon as decorative for accessibility.
                    Icon(
                        painter = painterResource(id = CoreR.drawable.ic_user_group),
                        tint = Color.Unspecified,
                        contentDescription = null,
                    )
                    MediumContentAlphaProvider(
                        content = {
                            Text(
                                text = buildAnnotatedString {
                                    // The full localized sentence is appended first, so the
                                    // builder already holds that text when styleSubstring is
                                    // called with the sentence, the value and an accent SpanStyle.
                                    append(string)
                                    styleSubstring(
                                        string,
                                        value,
                                        SpanStyle(color = extraColors.accent),
                                    )
                                },
                                modifier = Modifier
                                    .padding(start = 5.dp),
                                style = extraTypography.bodyMedium
                            )
                        }
                    )
                }
            }
        }
    }
}
