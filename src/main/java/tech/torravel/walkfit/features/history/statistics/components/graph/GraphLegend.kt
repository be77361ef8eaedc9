/*
 * Builds the two-entry legend shown with a statistics graph: a fixed goal label and a label for
 * the plotted metric that depends on goal type, period range and unit system. GraphLegend resolves
 * that second label from string resources and hands both labels to LegendItem, which draws a
 * swatch before its text and crossfades the text when it changes. Both rows animate their size
 * over 200 ms, so a longer or shorter label resizes smoothly. A preview renders every period range
 * for each goal type the parameter provider supplies.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.Dividers
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

@Composable
internal fun GraphLegend(
    periodRange: PeriodRange,
    goalType: GoalType,
    units: Units,
    modifier: Modifier = Modifier,
) {
    val goalItemText = stringResource(R.string.statistics_legend_goal)
    // The nested when is exhaustive over all three enums, so adding an enum entry fails
    // compilation until a label is chosen for it. Year picks the "avg" strings and the shorter
    // ranges pick the plain ones; for example, Distance with Year and IMPERIAL resolves
    // statistics_legend_avg_distance_ml.
    val statsItemText = when (goalType) {
        GoalType.Steps -> when (periodRange) {
            PeriodRange.Day,
            PeriodRange.Week,
            PeriodRange.Month -> stringResource(R.string.statistics_legend_steps)

            PeriodRange.Year -> stringResource(R.string.statistics_legend_avg_steps)
        }

        GoalType.Distance -> when (periodRange) {
            PeriodRange.Day,
            PeriodRange.Week,
            PeriodRange.Month -> when (units) {
                Units.METRIC -> stringResource(R.string.statistics_legend_distance_km)
                Units.IMPERIAL -> stringResource(R.string.statistics_legend_distance_ml)
            }

            PeriodRange.Year -> when (units) {
                Units.METRIC -> stringResource(R.string.statistics_legend_avg_distance_km)
                Units.IMPERIAL -> stringResource(R.string.statistics_legend_avg_distance_ml)
            }
        }

        GoalType.Calories -> when (periodRange) {
            PeriodRange.Day,
            PeriodRange.Week,
            PeriodRange.Month -> stringResource(R.string.statistics_legend_calories)

            PeriodRange.Year -> stringResource(R.string.statistics_legend_avg_calories)
        }

        GoalType.Time -> when (periodRange) {
            PeriodRange.Day,
            PeriodRange.Week,
            PeriodRange.Month -> stringResource(R.string.statistics_legend_exercise_time)

            PeriodRange.Year -> stringResource(R.string.statistics_legend_avg_exercise_time)
        }
    }

    // spacedBy with CenterHorizontally keeps 12 dp between the two items and centers the pair
    // within whatever width the caller's modifier gives.
    Row(
        modifier = modifier.animateContentSize(animationSpec = tween(durationMillis = 200)),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Legend item: goal
        LegendItem(
            text = goalItemText,
            content = { legendColorSwatch() }
        )

        // Legend item: statistics
        LegendItem(
            text = statsItemText,
            content = { legendRoundedSwatch() }
        )
    }
}

@Composable
private fun LegendItem(
    content: @Composable () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.animateContentSize(animationSpec = tween(durationMillis = 200)),
        verticalAlignment = Alignment.CenterVertically)
    {
        // The content slot is drawn first, so the swatch always sits to the left of the label.
        content()

        // Crossfade keys on the text string: when a new period or goal yields a different string,
        // the old text fades out and the new one fades in over 200 ms, matching the row's size
        // animation. An identical string causes no fade.
        Crossfade(
            targetState = text,
            label = "Legend text cross fade animation",
            animationSpec = tween(durationMillis = 200),
            content = legendLabel
        )
    }
}


@Preview
@Composable
private fun GraphLegendPreview(
    @PreviewParameter(GoalTypeParameterProvider::class) goalType: GoalType,
) {
    GreyTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Units are fixed to METRIC here, so the imperial distance labels never appear in this
            // preview.
            PeriodRange.entries.forEach { periodRange ->
                Surface {
                    Column {
                        // The small header names the goal type and period range that each
                        // previewed legend shows.
                        Text(
                            text = "goalType=$goalType periodRange=$periodRange",
                            fontSize = 8.sp,
                            lineHeight = 10.sp
                        )
                        Dividers()
                        GraphLegend(
                            periodRange = periodRange,
                            goalType = goalType,
                            units = Units.METRIC
                        )
                    }
                }
            }
        }
    }
}
