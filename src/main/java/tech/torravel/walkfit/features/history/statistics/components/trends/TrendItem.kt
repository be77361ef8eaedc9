/*
 * Renders a trends card: a header with a period picker, two totals side by side, a chart or an
 * empty placeholder, a sentence comparing the two totals, and a goal type picker. TrendItem reads
 * everything from one InsightsItem.Trends value and keeps no state of its own. Period and goal
 * type choices only go out through the callbacks, so the card changes only once the caller passes
 * new data back in. TotalAverage draws one animated total with its period label and a unit-per-day
 * line, and goalUnitsLabel supplies the unit text to both. Changes are animated with Crossfade,
 * animateFloatAsState and animateContentSize.
 */
package tech.torravel.walkfit.features.history.statistics.components.trends

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.extra
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core_android.extensions.property.unitsRes
import tech.torravel.walkfit.core_compose.extensions.cardShadow
import tech.torravel.walkfit.features.history.statistics.components.EmptyPlaceHolder
import tech.torravel.walkfit.features.history.statistics.components.PeriodSelector
import tech.torravel.walkfit.features.history.statistics.components.graph.GoalTypeSelector
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.history.statistics.utils.formatGoalValue
import tech.torravel.walkfit.features.history.statistics.utils.periodRangeText

/**
 * Stateless card. Every visible value comes from data, and the two callbacks only forward what the
 * user picks in the period and goal type selectors.
 */
@Composable
fun TrendItem(
    data: InsightsItem.Trends,
    onSelectedPeriodChanged: (PeriodRange) -> Unit,
    onSelectedGoalTypeChanged: (GoalType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier.cardShadow(MaterialTheme.shapes.small)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(id = R.string.insights_trends),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    style = MaterialTheme.typography.extra<WalkExtraTypography>().title,
                )

                // The selector takes 30% of the row width. The weighted title gets what is left
                // after the selector is measured.
                PeriodSelector(
                    value = data.periodRange,
                    onValueChange = onSelectedPeriodChanged,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(0.3f),
                )
            }

            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
            ) {
                // The two weighted columns split the row equally. The left one shows totalGoal
                // with isCurrent true, so its label uses the accent color. The right one shows
                // totalAverage with isCurrent false.
                TotalAverage(
                    range = data.periodRange,
                    value = data.totalGoal,
                    goalType = data.goalType,
                    units = data.units,
                    isCurrent = true,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                )

                TotalAverage(
                    range = data.periodRange,
                    value = data.totalAverage,
                    goalType = data.goalType,
                    units = data.units,
                    isCurrent = false,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                )
            }

            // The chart is shown if either period has any entries, and the placeholder only when
            // both lists are empty. The result is recomputed only when one of the two lists
            // changes.
            val hasData = remember(data.currentPeriodData, data.previousPeriodData) {
                data.currentPeriodData.isNotEmpty() || data.previousPeriodData.isNotEmpty()
            }

            // The lambda branches on its own isChartVisible, not on hasData, so the outgoing
            // content keeps its old branch while it fades out.
            Crossfade(
                targetState = hasData,
                label = "Empty place holder cross fade animation",
            ) { isChartVisible ->
                if (isChartVisible) {
                    Column {
                        TrendChart(
                            trends = data,
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                        )

                        // The explanation appears only when there is a positive average to compare
                        // against and the two totals differ. For example, totalGoal 5000 with
                        // totalAverage 0 shows no explanation, and equal totals show none either.
                        if (data.totalAverage > 0f && data.totalGoal != data.totalAverage) {
                            ProvideAppContentAlpha {
                                // Formatting happens inside remember, so it reruns only when data
                                // changes.
                                val value = remember(data) {
                                    formatGoalValue(data.totalGoal, data.goalType, data.units)
                                }
                                // Left outside remember because goalUnitsLabel is composable (it
                                // calls stringResource), and remember's calculation lambda is not
                                // a composable context.
                                val unitsLabel = goalUnitsLabel(data.goalType, data.totalGoal, data.units)
                                val difference = remember(data) {
                                    // The formatted difference loses its leading minus, so the
                                    // sentence shows a magnitude, and the direction comes from
                                    // picking a lower or higher string. For example, totalGoal
                                    // 6000 and totalAverage 8000 give -2000; the minus is stripped
                                    // and isLower is true.
                                    formatGoalValue(data.totalGoal - data.totalAverage, data.goalType, data.units)
                                        .removePrefix("-")
                                }
                                val isLower = data.totalGoal < data.totalAverage

                                // Calories strings take the value and the difference. The other
                                // goal types use strings that also take the unit label between
                                // them. Within each group, the string is chosen by isLower and by
                                // data.periodRange.
                                val explanation = if (data.goalType == GoalType.Calories) {
                                    val textRes = if (isLower) {
                                        when (data.periodRange) {
                                            PeriodRange.Week -> R.string.insights_trends_explanation_burned_lower_week
                                            PeriodRange.Month -> R.string.insights_trends_explanation_burned_lower_month
                                            PeriodRange.Year -> R.string.insights_trends_explanation_burned_lower_year
                                            PeriodRange.Day -> -1
                                        }
                                    } else {
                                        when (data.periodRange) {
                                            PeriodRange.Week -> R.string.insights_trends_explanation_burned_higher_week
                                            PeriodRange.Month -> R.string.insights_trends_explanation_burned_higher_month
                                            PeriodRange.Year -> R.string.insights_trends_explanation_burned_higher_year
                                            PeriodRange.Day -> -1
                                        }
                                    }
                                    // The arguments go in this order: formatted totalGoal, then
                                    // the unsigned difference.
                                    stringResource(textRes, value, difference)
                                } else {
                                    val textRes = if (isLower) {
                                        when (data.periodRange) {
                                            PeriodRange.Week -> R.string.insights_trends_explanation_walked_lower_week
                                            PeriodRange.Month -> R.string.insights_trends_explanation_walked_lower_month
                                            PeriodRange.Year -> R.string.insights_trends_explanation_walked_lower_year
                                            PeriodRange.Day -> -1
                                        }
                                    } else {
                                        when (data.periodRange) {
                                            PeriodRange.Week -> R.string.insights_trends_explanation_walked_higher_week
                                            PeriodRange.Month -> R.string.insights_trends_explanation_walked_higher_month
                                            PeriodRange.Year -> R.string.insights_trends_explanation_walked_higher_year
                                            PeriodRange.Day -> -1
                                        }
                                    }
                                    // The arguments go in this order: formatted totalGoal, unit
                                    // label, then the unsigned difference.
                                    stringResource(textRes, value, unitsLabel, difference)
                                }

                                // Keyed on the final sentence, so any change in period, goal type,
                                // direction or numbers fades the old text into the new.
                                Crossfade(
                                    targetState = explanation,
                                    label = "Explanation text cross fade animation",
                                ) { text ->
                                    Text(
                                        text = text,
                                        modifier = Modifier
                                            .padding(top = 12.dp)
                                            .padding(horizontal = 10.dp)
                                            .fillMaxWidth()
                                            .background(
                                                // Green above the previous value, orange above half of it, red otherwise
                                                color = when {
                                                    data.totalAverage < data.totalGoal -> Color(0xFFEFFAF2)
                                                    // Worked example: with totalAverage 8000, a
                                                    // totalGoal of 9000 takes the first branch. A
                                                    // totalGoal of 5000 takes this branch, since 4000 <
                                                    // 5000. A totalGoal of 3000 falls through to the
                                                    // last color.
                                                    data.totalAverage * 0.5f < data.totalGoal -> Color(0xFFFFF6E6)
                                                    else -> Color(0xFFFFEBEB)
                                                },
                                                shape = MaterialTheme.shapes.extra<WalkExtraShapes>().medium,
                                            )
                                            .padding(8.dp),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.extra<WalkExtraTypography>().body,
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Shown when both period lists are empty. It uses the same padding as the
                    // explanation text and a fixed aspect ratio, so its height follows the card
                    // width.
                    EmptyPlaceHolder(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .aspectRatio(1.9743589f),
                    )
                }
            }

            // Sits below both chart and placeholder and is always shown. A new selection reaches
            // the screen only after the caller updates data.goalType.
            GoalTypeSelector(
                value = data.goalType,
                onValueChange = onSelectedGoalTypeChanged,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 10.dp)
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .height(32.dp),
            )
        }
    }
}

/**
 * Shows one column of the totals row: a period label, the number animated toward value, and a
 * unit-per-day line.
 */
@Composable
fun TotalAverage(
    range: PeriodRange,
    value: Float,
    goalType: GoalType,
    units: Units,
    isCurrent: Boolean,
    modifier: Modifier = Modifier,
) {
    // When value changes, animatedValue moves from the old number to the new one over several
    // frames. The headline below is reformatted on each frame, so the number visibly counts up or
    // down.
    val animatedValue by animateFloatAsState(value, label = "total value animation")

    Column(
        modifier = modifier,
    ) {
        // Fades the label when the period changes. The text is built from the crossfade's own
        // state it, so the outgoing label keeps its old period while fading.
        Crossfade(range, label = "Period text cross fade") {
            AutoSizeText(
                modifier = Modifier.fillMaxWidth(),
                text = periodRangeText(it, isCurrent),
                color = if (isCurrent) MaterialTheme.colors.extra<WalkExtraColors>().accent else Color.Unspecified,
                maxLines = 1,
                style = MaterialTheme.typography.extra<WalkExtraTypography>().label,
            )
        }

        AutoSizeText(
            modifier = Modifier.fillMaxWidth(),
            text = remember(animatedValue, goalType, units) { formatGoalValue(animatedValue, goalType, units) },
            maxLines = 1,
            style = MaterialTheme.typography.extra<WalkExtraTypography>().headline,
        )

        // Looked up outside remember because stringResource can only run in composable code.
        val unitsLabel = goalUnitsLabel(goalType, value, units)
        val dayLabel = stringResource(R.string.units_day)
        // Joins the unit and the day label with a slash, for example the steps unit followed by
        // "/" and the day unit.
        val metric = remember(unitsLabel, dayLabel) { "$unitsLabel/$dayLabel" }

        // Fades between the old and new unit line when the goal type or units change.
        Crossfade(
            metric,
            label = "metric changes animation",
        ) {
            Text(
                text = it,
                modifier = Modifier.width(IntrinsicSize.Max),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.extra<WalkExtraTypography>().title,
            )
        }
    }
}

/**
 * Maps a goal type to a unit string resource and resolves it. It is composable only because
 * stringResource reads resources through the composition.
 */
@Composable
fun goalUnitsLabel(type: GoalType, value: Float, units: Units): String {
    val textRes = when (type) {
        GoalType.Steps -> R.string.units_steps
        GoalType.Calories -> R.string.units_calories
        GoalType.Time -> R.string.units_min
        // For distance, the resource is chosen by unitsRes from the value taken as meters and the
        // units setting, so the label can differ with the size of the value.
        GoalType.Distance -> Meter(value.toDouble()).unitsRes(units, true)
    }
    return stringResource(textRes)
}

/**
 * Design-time preview of the card, filled with emptyFalseTrends() sample data and no-op callbacks.
 */
@Preview
@Composable
private fun TrendItemPreview() = ThemedSurface {
    TrendItem(
        data = emptyFalseTrends(),
        modifier = Modifier.fillMaxWidth(),
        onSelectedGoalTypeChanged = {},
        onSelectedPeriodChanged = {},
    )
}

/**
 * Same preview with totalGoal forced to 0f. The explanation shows only if the sample's
 * totalAverage is positive, and then the background takes the last branch of the color choice.
 */
@Preview
@Composable
private fun TrendItemNoDiffPreview() = ThemedSurface {
    TrendItem(
        data = emptyFalseTrends(totalGoal = 0f),
        modifier = Modifier.fillMaxWidth(),
        onSelectedGoalTypeChanged = {},
        onSelectedPeriodChanged = {},
    )
}

/**
 * Preview fed by emptyTrends(), for checking how the card looks with that sample, such as the
 * placeholder branch when both period lists are empty.
 */
@Preview
@Composable
private fun TrendEmptyItemPreview() = ThemedSurface {
    TrendItem(
        data = emptyTrends(),
        modifier = Modifier.fillMaxWidth(),
        onSelectedGoalTypeChanged = {},
        onSelectedPeriodChanged = {},
    )
}
