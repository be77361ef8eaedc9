/*
 * Shows a bordered card for the chosen intensity level, with a leading symbol, a level title and
 * the expected weight loss range in the user's units. AnimatedContent cross-fades the whole card
 * whenever intensityLevel changes. The background color, symbol and title are picked from the
 * level passed into the content lambda. The range is built from data's min and max weight loss.
 * The theme must supply the app's own extra colors and typography, or composition fails.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.toConstrainedString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.user.enums.IntensityLevel

/**
 * The caller's modifier goes only to the animated container, not to the inner row.
 */
@Composable
fun IntensityDescriptionSection(
    data: PersonalGoalsItems.IntensityDescriptionData,
    modifier: Modifier,
) {
    // Only intensityLevel is the animation target, so a change to units or weight redraws in place
    // without a fade. During a fade, the outgoing and incoming content each receive their own
    // level, which is why the branches below switch on level rather than data.intensityLevel.
    AnimatedContent(
        modifier = modifier,
        targetState = data.intensityLevel,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "intensity description container",
    ) { level ->
        // The app theme must provide its own extra colors and typography
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        // Both lookups use a safe cast, so a theme that provides a different extra type ends in an
        // IllegalStateException from error.
        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        // The border and background share MaterialTheme.shapes.medium, so the fill follows the
        // same rounded outline as the 1dp border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = extraColors.outlineVariant,
                    shape = MaterialTheme.shapes.medium,
                )
                .background(
                    color = remember(level) {
                        // remember(level) rebuilds the Color only when the level changes, and each
                        // branch passes a full ARGB Long literal.
                        Color(
                            when (level) {
                                IntensityLevel.EASY -> 0xFFFFF6E6
                                IntensityLevel.BALANCED -> 0xFFEFFAF2
                                IntensityLevel.HARD -> 0xFFFFEBEB
                            }
                        )
                    },
                    shape = MaterialTheme.shapes.medium,
                ),
        ) {
            // A per-level symbol, padded 8dp on every side, sits to the left of the text column.
            Text(
                modifier = Modifier.padding(8.dp),
                text = when (level) {
                    IntensityLevel.EASY -> "\u261D"
                    IntensityLevel.BALANCED -> "\uD83D\uDC4C"
                    IntensityLevel.HARD -> "\u2757\uFE0F"
                },
            )

            Column {
                // These whens are exhaustive over IntensityLevel, so adding a level forces a new
                // branch here and in the color and symbol whens.
                Text(
                    modifier = Modifier
                        .padding(top = 12.dp, end = 16.dp)
                        .fillMaxWidth(),
                    text = stringResource(
                        id = when (level) {
                            IntensityLevel.EASY -> R.string.personal_goals_data_item_intensity_level_easy_title
                            IntensityLevel.BALANCED -> R.string.personal_goals_data_item_intensity_level_balanced_title
                            IntensityLevel.HARD -> R.string.personal_goals_data_item_intensity_level_hard_title
                        },
                    ),
                    style = extraTypography.subtitle,
                )

                // Only the expectation text is wrapped in MediumContentAlphaProvider; the title
                // above is not.
                MediumContentAlphaProvider {
                    // The unit label follows data.units, matching the branch that formats the
                    // numbers below.
                    val unit = stringResource(
                        id = when (data.units) {
                            Units.METRIC -> R.string.zone_units_kg
                            Units.IMPERIAL -> R.string.zone_units_lb
                        },
                    )
                    // Keyed on all of data, so any changed field rebuilds the range. Metric keeps
                    // one fraction digit; imperial rounds each toPounds value, so 1.1 and 2.2 give
                    // "1-2".
                    val range = remember(data) {
                        when (data.units) {
                            Units.METRIC -> data.minWeightLoss.value.toConstrainedString(fractionDigits = 1) +
                                    "-" + data.maxWeightLoss.value.toConstrainedString(fractionDigits = 1)
                            Units.IMPERIAL -> data.minWeightLoss.toPounds().value.roundToInt().toString() +
                                    "-" + data.maxWeightLoss.toPounds().value.roundToInt()
                        }
                    }

                    // The range and unit, joined by a space, form the single format argument.
                    Text(
                        modifier = Modifier
                            .padding(bottom = 14.dp, top = 2.dp, end = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(
                            id = R.string.personal_goals_data_item_intensity_level_weight_loss_expectation,
                            "$range $unit",
                        ),
                        style = extraTypography.caption,
                    )
                }
            }
        }
    }
}
