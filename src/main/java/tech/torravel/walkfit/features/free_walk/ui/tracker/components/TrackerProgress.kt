/*
 * Draws the walk tracker's round progress card. A square box holds a gradient arc filled by an
 * animated progress-to-goal fraction. A surface is inset inside that arc and stacks the strategy
 * title, the formatted current value and, when a goal applies, a check icon with the formatted
 * goal. Text styles come from the app's extra typography read from the composition, so the card
 * must be composed inside a theme that supplies it. A preview renders one card per strategy type.
 */
package tech.torravel.walkfit.features.free_walk.ui.tracker.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.ArcProgress
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.WalkFitPreviewTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.free_walk.R
import tech.torravel.walkfit.features.free_walk.utils.formatGoalValue
import tech.torravel.walkfit.features.free_walk.utils.getStrategyTitle
import tech.torravel.walkfit.shared.ui.GradientColors

/**
 * Progress and goal are passed through formatGoalValue with the given type and units for display;
 * a null goal leaves the arc empty and hides the goal row.
 */
@Composable
fun TrackerProgress(
    type: FreeWalkStrategyType,
    progress: Int,
    goal: Int?,
    units: Units,
    modifier: Modifier,
) {
    // The target fraction is progress divided by goal, so 10 of 1000 gives 0.01; a null or zero
    // goal maps to 0 before any division happens. The arc eases toward each new target instead of
    // jumping.
    val animatedProgress by animateFloatAsState(
        targetValue = when {
            goal == null -> 0f
            goal == 0 -> 0f
            else -> progress.toFloat() / goal.toFloat()
        },
        label = "Progress animation",
    )

    // aspectRatio(1f) keeps the box square, so the arc and the inset surface share one centre.
    Box(
        modifier = modifier.aspectRatio(1f),
    ) {
        ArcProgress(
            colorStops = GradientColors.colorStops,
            progress = animatedProgress,
            strokeWidth = 16.dp,
            trackColor = colorResource(id = R.color.divider_2),
            modifier = Modifier.fillMaxWidth(),
        )
        // The 36 dp padding keeps the inner surface clear of the 16 dp arc stroke drawn along the
        // box edge.
        Surface(
            modifier = Modifier
                .padding(36.dp)
                .applyShadow(CircleShape)
                .fillMaxSize(),
        ) {
            // The theme has to provide the app's own extra typography
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is wrapped in MediumContentAlphaProvider, as the check icon is, while
                // the larger progress value below is not.
                MediumContentAlphaProvider {
                    Text(
                        text = type.getStrategyTitle(),
                        modifier = Modifier
                            .padding(horizontal = 24.dp)
                            .fillMaxWidth(),
                        style = extraTypography.bodyLarge,
                        textAlign = TextAlign.Center,
                    )
                }
                // Shows the current progress and is formatted with showMinutes = false. The goal
                // row below uses true.
                Text(
                    text = type.formatGoalValue(goalValue = progress, units = units, showMinutes = false),
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .padding(horizontal = 6.dp),
                    style = extraTypography.displayMedium,
                    textAlign = TextAlign.Center,
                )
                // The row needs both a non-null goal and a type other than NoGoal, so a NoGoal
                // walk shows only the running value even when a goal number is passed in.
                if (goal != null && type != FreeWalkStrategyType.NoGoal) {
                    Row(
                        modifier = Modifier.padding(top = 2.dp),
                    ) {
                        MediumContentAlphaProvider {
                            // With a null contentDescription, accessibility services skip the icon
                            // and rely on the goal text beside it.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_check),
                                contentDescription = null,
                            )
                        }
                        Text(
                            text = type.formatGoalValue(goalValue = goal ?: 0, units = units, showMinutes = true),
                            modifier = Modifier.padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center,
                            style = extraTypography.subtitleLarge,
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun TrackerProgressPreview(
    @PreviewParameter(TrackerProgressParameterProvider::class) type: FreeWalkStrategyType,
) {
    // Every preview fixes progress at 10 against a goal of 1000, an arc fraction of 0.01, and uses
    // the first Units entry, so only the strategy type changes between renders.
    WalkFitPreviewTheme {
        TrackerProgress(
            type = type,
            progress = 10,
            goal = 1000,
            units = Units.entries.first(),
            modifier = Modifier,
        )
    }
}

/**
 * Feeds every FreeWalkStrategyType entry to the preview, producing one rendered card per type,
 * including NoGoal without its goal row.
 */
private class TrackerProgressParameterProvider : PreviewParameterProvider<FreeWalkStrategyType> {
    override val values: Sequence<FreeWalkStrategyType> = FreeWalkStrategyType.entries.asSequence()
}
