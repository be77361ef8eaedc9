/*
 * Renders a statistics card that compares current and previous averages for one selected period
 * and goal type. All content comes from an InsightsItem.Trends value. Period and goal-type choices
 * are only reported through the two callbacks, so the card keeps no selection state of its own,
 * only animations and remembered strings. The card is a header with a period selector, two
 * TotalAverage columns, then either a TrendChart with a comparison sentence or an empty
 * placeholder, and finally a goal-type selector. Theme extras are read through the private extra()
 * helpers, which throw unless the matching composition locals hold the expected types.
 */
package tech.torravel.walkfit.features.statistics.components.trends

import tech.torravel.walkfit.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core_android.extensions.property.unitsRes
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.statistics.components.EmptyPlaceHolder
import tech.torravel.walkfit.features.statistics.components.PeriodSelector
import tech.torravel.walkfit.features.statistics.components.graph.GoalTypeSelector
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.statistics.utils.formatGoalValue
import tech.torravel.walkfit.features.statistics.utils.localizedLabel

/**
 * One column of the comparison: period label, animated average value and a "metric/day" unit line.
 * The highlighted flag picks both the label variant and the label color.
 */
@Composable
internal fun TotalAverage(
    range: PeriodRange,
    value: Float,
    goalType: GoalType,
    units: Units,
    highlighted: Boolean,
    modifier: Modifier
) {
    // Animates toward each new value, so the number below counts up or down instead of jumping
    // when the data changes.
    val animatedValue by animateFloatAsState(value, label = "total value animation")
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The period label fades between texts when the range changes. Non-highlighted labels keep
        // Color.Unspecified and so take the surrounding content color.
        Crossfade(range, label = "Period text cross fade") { period ->
            AutoSizeTextString(
                text = period.localizedLabel(highlighted),
                modifier = Modifier.fillMaxWidth(1f),
                color = if (highlighted) MaterialTheme.colors.extra<WalkExtraColors>().textPrimary else Color.Unspecified,
                maxLines = 1,
                style = MaterialTheme.typography.extra<WalkExtraTypography>().captionLarge
            )
        }
        // Keyed on the animated value, so the text is reformatted on every animation frame until
        // the value settles.
        AutoSizeTextString(
            text = remember(animatedValue, goalType, units) {
                formatGoalValue(animatedValue, goalType, units)
            },
            modifier = Modifier.fillMaxWidth(1f),
            maxLines = 1,
            style = MaterialTheme.typography.extra<WalkExtraTypography>().titleMedium
        )

        // Uses the target value rather than the animated one, so the unit label changes once and
        // does not flicker while the number animates.
        val metric = metricLabel(goalType, value, units)
        val shortDay = stringResource(R.string.short_day)
        // Joins the unit and the short day text with a slash, giving a "metric/day" label. The
        // Crossfade below runs only when that combined text changes.
        val unitText = remember(metric, shortDay) { metric + "/" + shortDay }
        Crossfade(
            unitText,
            label = "metric changes animation",
            content = { text ->
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.extra<WalkExtraTypography>().captionMedium,
                )
            }
        )
    }
}

/**
 * Stateless card: every displayed value is read from data, and user choices flow out through
 * onSelectedPeriodChange and onSelectedGoalTypeChange.
 */
@Composable
internal fun TrendItem(
    data: InsightsItem.Trends,
    onSelectedPeriodChange: (PeriodRange) -> Unit,
    onSelectedGoalTypeChange: (GoalType) -> Unit,
    modifier: Modifier
) {
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.small)
    ) {
        // animateContentSize smooths height changes when the chart, the explanation or the
        // placeholder appear or disappear.
        Column(modifier = Modifier.fillMaxWidth().animateContentSize()) {
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title takes all width left over after the period selector, which claims 30%
                // of the row.
                Text(
                    text = stringResource(R.string.statistics_trends),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    style = MaterialTheme.typography.extra<WalkExtraTypography>().subtitleLarge
                )
                PeriodSelector(
                    selected = data.selectedPeriod,
                    onSelectedPeriodChange = onSelectedPeriodChange,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(0.3f)
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both columns share the same period. Only the highlighted flag and the value
                // separate the current average from the previous one.
                TotalAverage(
                    range = data.selectedPeriod,
                    value = data.currentAverageValue,
                    goalType = data.goalType,
                    units = data.units,
                    highlighted = true,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                )
                TotalAverage(
                    range = data.selectedPeriod,
                    value = data.previousAverageValue,
                    goalType = data.goalType,
                    units = data.units,
                    highlighted = false,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f)
                )
            }
            // True when either list has at least one entry; it is false only when both previous
            // and current are empty. It is recomputed only when those lists change.
            val isEmptyData = remember(data.previous, data.current) {
                data.previous.isNotEmpty() || data.current.isNotEmpty()
            }
            // A true key shows the chart and optional explanation, and a false key shows the
            // placeholder, cross-fading between the two.
            Crossfade(isEmptyData, label = "Empty place holder cross fade animation") { hasData ->
                if (hasData) {
                    Column {
                        val totalCurrent = data.currentAverageValue
                        val totalPrevious = data.previousAverageValue
                        TrendChart(
                            data = data,
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(1f)
                        )
                        // The explanation is shown only when there is a positive previous average
                        // to compare against and the two averages differ. With previous 0 or equal
                        // totals, only the chart is drawn.
                        if (totalPrevious > 0 && totalCurrent != totalPrevious) {
                            MediumContentAlphaProvider {
                                val explanation = run {
                                    val goalType = data.goalType
                                    val units = data.units
                                    // Keyed on data alone, which is enough because totalCurrent,
                                    // goalType and units are all read from it.
                                    val current = remember(data) {
                                        formatGoalValue(totalCurrent, goalType, units)
                                    }
                                    // Formats the signed difference and strips a leading minus,
                                    // because the less/more wording of the chosen string carries
                                    // the direction. For example, 4000 against 6000 formats -2000
                                    // and keeps only the number.
                                    val difference = remember(data) {
                                        formatGoalValue(totalCurrent - totalPrevious, goalType, units)
                                            .removePrefix("-")
                                    }
                                    val metric = metricLabel(goalType, totalCurrent, units)
                                    // Calories strings take two arguments (current, difference).
                                    // The other goal types take three, with the unit label placed
                                    // between them.
                                    if (goalType == GoalType.Calories) run {
                                        // Picks the "less" string when the current average is
                                        // below the previous one; otherwise the "more" string. The
                                        // choice is then narrowed by the selected period.
                                        val resId = if (totalCurrent < totalPrevious) when(data.selectedPeriod) {
                                            PeriodRange.Day -> -1
                                            PeriodRange.Week -> R.string.explanation_week_burn_less
                                            PeriodRange.Month -> R.string.explanation_month_burn_less
                                            PeriodRange.Year -> R.string.explanation_year_burn_less
                                        } else when(data.selectedPeriod) {
                                            PeriodRange.Day -> -1
                                            PeriodRange.Week -> R.string.explanation_week_burn_more
                                            PeriodRange.Month -> R.string.explanation_month_burn_more
                                            PeriodRange.Year -> R.string.explanation_year_burn_more
                                        }
                                        stringResource(resId, current, difference)
                                    }
                                    else {
                                        val resId = if (totalCurrent < totalPrevious) when(data.selectedPeriod) {
                                            PeriodRange.Day -> -1
                                            PeriodRange.Week -> R.string.explanation_week_less
                                            PeriodRange.Month -> R.string.explanation_month_less
                                            PeriodRange.Year -> R.string.explanation_year_less
                                        } else when(data.selectedPeriod) {
                                            PeriodRange.Day -> -1
                                            PeriodRange.Week -> R.string.explanation_week_more
                                            PeriodRange.Month -> R.string.explanation_month_more
                                            PeriodRange.Year -> R.string.explanation_year_more
                                        }
                                        stringResource(resId, current, metric, difference)
                                    }
                                }
                                // Three background tints by ratio. Previous 10000 with current
                                // 12000 takes the first tint. Current 6000 exceeds half of
                                // previous (5000) and takes the second. Current 4000 takes the
                                // third.
                                Crossfade(explanation, label = "Explanation text cross fade animation") { text ->
                                    val backgroundColor = when {
                                        totalPrevious < totalCurrent -> Color(0xFFEFFAF2)
                                        0.5f * totalPrevious < totalCurrent -> Color(0xFFFFF6E6)
                                        else -> Color(0xFFFFEBEB)
                                    }
                                    Text(
                                        text = text,
                                        modifier = Modifier
                                            .padding(top = 12.dp)
                                            .padding(horizontal = 10.dp)
                                            .fillMaxWidth(1f)
                                            .background(backgroundColor, MaterialTheme.shapes.extra<WalkExtraShapes>().tiny)
                                            .padding(8.dp),
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.extra<WalkExtraTypography>().bodyMedium
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Placeholder keeps a fixed aspect ratio, so the card keeps a stable height
                    // when there is no data.
                    EmptyPlaceHolder(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth(1f)
                            .aspectRatio(1.9743589f)
                    )
                }
            }
            // Shown in both the data and empty states, so the goal type can still be changed when
            // nothing is charted.
            GoalTypeSelector(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 10.dp)
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth(1f)
                    .height(32.dp),
                selectedGoalType = data.goalType,
                onSelectedGoalTypeChange = onSelectedGoalTypeChange
            )
        }
    }
}

/**
 * Short unit text for a goal type. Steps, calories and time use fixed resources.
 */
@Composable
internal fun metricLabel(
    goalType: GoalType,
    value: Float,
    units: Units,
): String = when (goalType) {
    GoalType.Steps -> stringResource(R.string.shot_step)
    // Distance wraps the value as a Meter and resolves its unit resource with the user's units, so
    // the label can depend on both.
    GoalType.Distance -> stringResource(Meter(value.toDouble()).unitsRes(units, true))
    GoalType.Calories -> stringResource(R.string.short_calories)
    GoalType.Time -> stringResource(R.string.short_min)
}

// Extra theme values provided next to the material theme; missing or mismatched ones fail fast.
@Composable
private inline fun <reified T : Any> Typography.extra(): T =
    LocalExtraTypography.current as? T ?: throw IllegalStateException(
        "No instance of " + T::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
    )

/**
 * Colors counterpart of the typography lookup. It reads LocalExtraColors and fails the same way
 * when the instance is absent or of another type.
 */
@Composable
private inline fun <reified T : Any> Colors.extra(): T =
    LocalExtraColors.current as? T ?: throw IllegalStateException(
        "No instance of " + T::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
    )

/**
 * Shapes counterpart, reading LocalExtraShapes. TrendItem uses it for the explanation background's
 * tiny shape.
 */
@Composable
private inline fun <reified T : Any> Shapes.extra(): T =
    LocalExtraShapes.current as? T ?: throw IllegalStateException(
        "No instance of " + T::class.simpleName + " provided. Check your ExtendedMaterialTheme declaration"
    )
