/*
 * Builds the two-entry legend for the statistics graph: a fixed average entry with a dot marker,
 * and a second entry whose label is a string resource chosen from the goal type, the period range
 * and, for distance only, the unit system. GraphLegend resolves that label first, then lays out
 * two LegendItem rows, each pairing a marker composable with a LegendText caption. When the label
 * changes, the text crossfades while the rows animate their size over the same 200 ms.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

@Composable
fun GraphLegend(
    periodRange: PeriodRange,
    goalType: GoalType,
    units: Units,
    modifier: Modifier = Modifier,
) {
    // Because this when is used as a value, it must cover every case, so a new enum entry will not
    // compile until it gets a label. Day, Week and Month share one label, and only Year picks the
    // goal variant; for example, Distance, IMPERIAL and Year resolve to
    // statistics_graph_legend_distance_mi_goal.
    val graphLegendText = when (goalType) {
        GoalType.Steps -> when (periodRange) {
            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> stringResource(R.string.statistics_graph_legend_steps)
            PeriodRange.Year -> stringResource(R.string.statistics_graph_legend_steps_goal)
        }

        GoalType.Time -> when (periodRange) {
            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> stringResource(R.string.statistics_graph_legend_time)
            PeriodRange.Year -> stringResource(R.string.statistics_graph_legend_time_goal)
        }

        GoalType.Distance -> when (periodRange) {
            // Distance is the only goal type that also branches on units, choosing between the km
            // and mi resources.
            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> when (units) {
                Units.METRIC -> stringResource(R.string.statistics_graph_legend_distance_km)
                Units.IMPERIAL -> stringResource(R.string.statistics_graph_legend_distance_mi)
            }

            PeriodRange.Year -> when (units) {
                Units.METRIC -> stringResource(R.string.statistics_graph_legend_distance_km_goal)
                Units.IMPERIAL -> stringResource(R.string.statistics_graph_legend_distance_mi_goal)
            }
        }

        GoalType.Calories -> when (periodRange) {
            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> stringResource(R.string.statistics_graph_legend_calories)
            PeriodRange.Year -> stringResource(R.string.statistics_graph_legend_calories_goal)
        }
    }

    // This row and each item animate content size with the same 200 ms tween as the crossfade, so
    // a longer or shorter label resizes in step with the fade. The items stay centred with 12 dp
    // between them.
    Row(
        modifier = modifier.animateContentSize(animationSpec = tween(200)),
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LegendItem(
            icon = { CircleLegendIcon() },
            text = stringResource(R.string.statistics_graph_legend_average),
        )

        LegendItem(
            icon = { RoundedLegendIcon() },
            text = graphLegendText,
        )
    }
}

@Composable
private fun LegendItem(
    icon: @Composable () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = Modifier.animateContentSize(animationSpec = tween(200)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon()
        // Only the text sits inside MediumContentAlphaProvider; the icon is composed outside it.
        MediumContentAlphaProvider {
            // Crossfade is keyed on the string, so it animates only when the resolved label
            // actually changes. The content must use it, the state being drawn, rather than the
            // outer text; otherwise the outgoing copy would show the new label during the fade.
            Crossfade(
                targetState = text,
                animationSpec = tween(200),
                label = "Legend text cross fade animation",
            ) {
                LegendText(text = it)
            }
        }
    }
}

/** Marker of the average line: a small dot. */
@Composable
private fun CircleLegendIcon() {
    Box(Modifier.size(8.dp).background(MaterialTheme.colors.onSurface, CircleShape))
}

/** Marker of the bars: a small rounded bar. */
@Composable
private fun RoundedLegendIcon() {
    Box(Modifier.size(width = 12.dp, height = 8.dp).background(MaterialTheme.colors.primary, RoundedCornerShape(2.dp)))
}

@Composable
private fun LegendText(text: String) {
    Text(text = text, style = MaterialTheme.typography.caption, modifier = Modifier.padding(start = 4.dp))
}
