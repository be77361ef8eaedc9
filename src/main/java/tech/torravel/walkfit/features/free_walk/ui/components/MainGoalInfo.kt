/*
 * Draws a card with the title and current value of a free-walk goal. When a target exists, it also
 * shows the target value and a circular progress arc with a rounded percentage. The goal type,
 * values and units pass through formatGoalValue to become text. currentValue and goalValue give a
 * remembered progress fraction that drives both the animated arc and the percent label. Colors,
 * shapes and typography come from composition locals cast to the Walk-specific theme types, and a
 * missing or different provider raises an error during composition.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ArcProgress
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.free_walk.utils.formatGoalValue
import tech.torravel.walkfit.features.free_walk.utils.getStrategyTitle
import tech.torravel.walkfit.shared.ui.GradientColors
import kotlin.math.roundToInt

/**
 * The caller must pass modifier because it has no default, and it sets the card's size. horizontal
 * aligns only the text column, not the arc.
 */
@Composable
fun MainGoalInfo(
    goalType: FreeWalkStrategyType,
    goalValue: Int?,
    currentValue: Int,
    units: Units,
    modifier: Modifier,
    horizontal: Alignment.Horizontal = Alignment.Start,
) {
    // Both the target text and the arc check this one flag, so a null goalValue hides them
    // together and leaves only the title and current value.
    val hasTarget = goalValue != null
    // The extended theme values are provided next to the base Material theme
    MaterialTheme.colors
    // The safe cast followed by error means a theme that supplies another subtype of the extra
    // colors fails at composition instead of falling back to defaults.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    MaterialTheme.shapes
    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Surface(
        modifier = modifier,
        shape = extraShapes.cardShape,
        color = extraColors.cardBackground,
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left after the fixed 68dp arc box, or
            // the full row when there is no target.
            Column(modifier = Modifier.weight(1f), horizontalAlignment = horizontal) {
                AppContentAlphaProvider {
                    val title = goalType.getStrategyTitle()
                    MaterialTheme.typography
                    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Text(
                        text = title,
                        style = extraTypography.goalTitle
                    )
                }

                // The current value uses the flag false and the target below uses true, with the
                // same goal type and units.
                val currentValueText = goalType.formatGoalValue(currentValue, units, false)
                MaterialTheme.typography
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                Text(
                    text = currentValueText,
                    modifier = Modifier.padding(top = 4.dp),
                    style = extraTypography.goalValue
                )

                if (hasTarget) {
                    AppContentAlphaProvider {
                        val slash = stringResource(id = R.string.slash)
                        // hasTarget does not smart-cast goalValue, so the elvis supplies a
                        // non-null Int. Inside this branch goalValue is never null, so the 0 is
                        // not reached.
                        val targetValue = goalType.formatGoalValue(
                            goalValue ?: 0,
                            units,
                            true,
                        )
                        MaterialTheme.typography
                        val targetTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

                        // The target line is the slash resource, a space, then the formatted
                        // target, placed under the current value.
                        Text(
                            text = "$slash $targetValue",
                            modifier = Modifier.padding(top = 4.dp),
                            style = targetTypography.goalTarget
                        )
                    }
                }
            }

            if (hasTarget) {
                // Recomputed only when currentValue or goalValue change, not on every recomposition.
                val progress = remember(currentValue, goalValue) {
                    // The zero check prevents a float division by zero, which would give Infinity
                    // or NaN. For example, 3500 of 5000 gives 0.7. The fraction is not clamped, so
                    // 6000 of 5000 gives 1.2, which reaches both the arc and the label.
                    if (goalValue == null || goalValue == 0) 0f else currentValue / goalValue.toFloat()
                }

                // The arc eases from the previous fraction to the new one. The percent label reads
                // the raw progress, so the number changes at once while the arc is still moving.
                val animatedProgress by animateFloatAsState(
                    targetValue = progress,
                    label = "Progress animation"
                )

                Box(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .size(68.dp),
                ) {
                    // The arc fills the 68dp box and draws a 6dp gradient stroke over the
                    // slider-background track.
                    ArcProgress(
                        colorStops = GradientColors.colorStops,
                        progress = animatedProgress,
                        modifier = Modifier.fillMaxSize(),
                        strokeWidth = 6.dp,
                        trackColor = colorResource(id = R.color.backgroundSlider)
                    )

                    MaterialTheme.typography
                    val percentTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // roundToInt rounds to the nearest whole percent, so 0.7 shows 70% and 2/3
                    // (66.67) shows 67%. The text fills the box and is centered on one line inside
                    // the arc.
                    Text(
                        text = "${(progress * 100).roundToInt()}%",
                        modifier = Modifier
                            .fillMaxSize()
                            .align(Alignment.Center),
                        textAlign = TextAlign.Center,
                        style = percentTypography.progressPercent,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
