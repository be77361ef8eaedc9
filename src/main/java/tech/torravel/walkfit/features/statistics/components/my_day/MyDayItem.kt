/*
 * Draws a daily activity card that compares today's total with an average for the selected goal
 * type, then shows a chart, or a placeholder when there are no hourly splits, and a goal type
 * selector. All content comes from one InsightsItem.MyDay value. A new goal type picked in the
 * selector is only passed out through onSelectedGoalTypeChange, and the card changes only when a
 * new data value arrives. TotalValueLabel swaps a shimmer skeleton for the formatted value and its
 * unit, and both labels share the single shimmer created by MyDayItem. The private walkExtra
 * properties cast the theme's extra composition locals to walk-specific types and throw if the
 * theme provides something else.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Colors
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_core.extensions.clickable
import tech.torravel.fitapps_compose_core.utils.rememberImmutableHolder
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.fitapps_compose_foundation.shimmer.ShimmerBounds
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core_android.extensions.property.getDistanceUnitStringRes
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.statistics.components.EmptyPlaceHolder
import tech.torravel.walkfit.features.statistics.components.graph.GoalTypeSelector
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.statistics.utils.formatGoalValue

@Composable
fun MyDayItem(
    data: InsightsItem.MyDay,
    onSelectedGoalTypeChange: (GoalType) -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier
) {
    // The shadow is drawn with the small theme shape so it matches the surface outline.
    Surface(modifier = modifier.applyShadow(shape = MaterialTheme.shapes.small)) {
        // One shimmer with View bounds is handed to both labels, so their skeletons share a single
        // instance. Without it, each label would use its default and remember its own shimmer with
        // Window bounds.
        val shimmer = rememberShimmer(ShimmerBounds.View)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.stats_today_activity),
                    modifier = Modifier,
                    style = MaterialTheme.typography.walkExtra.headline
                )
                // Passing Color.Unspecified as the tint draws the drawable in its own colours.
                // With no content description, the icon only serves as a click target that calls
                // onInfoClick.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .clickable(onClick = onInfoClick),
                    tint = Color.Unspecified
                )
            }

            // Both flags are keyed on data, so they are recomputed only when a data value that is
            // not equal to the old one arrives, not on every recomposition.
            val hasSplits = remember(data) { data.averageHourSplits.isNotEmpty() }
            val hasTodayData = remember(data) { data.todayHourSplits.isNotEmpty() }

            Row(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each total animates from its previous value to the new target, so both numbers
                // move smoothly on a goal type switch or a data refresh. Everything below reads
                // these animated values, not the raw data.
                val totalTodayValue by animateFloatAsState(
                    targetValue = data.todayValue,
                    label = "today total value animation"
                )
                val totalAverageValue by animateFloatAsState(
                    targetValue = data.averageValue,
                    label = "average total value animation"
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TotalValueLabel(
                        title = stringResource(R.string.stats_today),
                        titleColor = MaterialTheme.colors.walkExtra.accent,
                        value = totalTodayValue,
                        valueColor = LocalContentColor.current,
                        goalType = data.goalType,
                        units = data.units,
                        initialLoading = data.initialLoading,
                        shimmer = shimmer,
                    )

                    // Shown only when both split lists are non-empty. For the Time goal the
                    // average must also be positive: with Time and an average of 0 it stays
                    // hidden, while with Steps and an average of 0 it is shown. Because the
                    // animated average is checked, an average falling to 0 under Time hides the
                    // indicator only when the animation reaches 0.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = hasSplits && hasTodayData &&
                            (totalAverageValue > 0f || data.goalType != GoalType.Time),
                        label = "Difference indicator visible"
                    ) {
                        // The arguments are positional, with the average first and today second,
                        // so swapping them would invert the comparison.
                        DiffIndicator(
                            totalAverageValue,
                            totalTodayValue,
                            data.goalType,
                            data.units,
                            modifier = Modifier.padding(top = 2.dp)
                        )
                    }
                }

                // Both columns use weight(1f), so today and average split the row width equally.
                TotalValueLabel(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                    title = stringResource(R.string.stats_average),
                    titleColor = mediumContentColor(),
                    value = totalAverageValue,
                    valueColor = MaterialTheme.colors.walkExtra.secondaryText,
                    goalType = data.goalType,
                    units = data.units,
                    initialLoading = data.initialLoading,
                    shimmer = shimmer,
                )
            }

            // The chart appears if either list has entries, even when only today's or only the
            // average splits exist. The placeholder appears only when both are empty.
            Crossfade(
                targetState = hasSplits || hasTodayData,
                label = "Empty place holder or chart cross fade animation"
            ) { hasInsightsData ->
                if (hasInsightsData) {
                    MyDayChart(
                        rememberImmutableHolder(data.currentTime),
                        todayHourSplits = data.todayHourSplits,
                        averageHourSplits = data.averageHourSplits,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                    )
                } else {
                    EmptyPlaceHolder(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .aspectRatio(1.9743589f),
                        isLoading = data.initialLoading
                    )
                }
            }

            // The selector is fixed at 32dp tall. It reflects data.goalType and only reports
            // changes upward, so the highlighted type updates only after the parent supplies new
            // data.
            GoalTypeSelector(
                selectedGoalType = data.goalType,
                onSelectedGoalTypeChange = onSelectedGoalTypeChange,
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 10.dp)
                    .padding(horizontal = 10.dp)
                    .fillMaxWidth()
                    .height(32.dp)
            )
        }
    }
}

/**
 * Crossfades between a two-bar shimmer skeleton while initialLoading is true and the title, value
 * and unit once it is false. When no shimmer is passed, the default remembers a new one with
 * Window bounds for this label alone.
 */
@Composable
fun TotalValueLabel(
    title: String,
    titleColor: Color,
    value: Float,
    valueColor: Color,
    goalType: GoalType,
    units: Units,
    initialLoading: Boolean,
    modifier: Modifier = Modifier,
    shimmer: Shimmer = rememberShimmer(ShimmerBounds.Window),
) {
    Crossfade(
        targetState = initialLoading,
        modifier = modifier,
        label = "Total data animation"
    ) { loading ->
        if (loading) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The two bars are 16dp and 28dp tall, standing in for the title and value text so
                // the height shifts little when loading ends.
                ShimmerBox(
                    modifier = Modifier
                        .width(100.dp)
                        .height(16.dp)
                        .clip(MaterialTheme.shapes.walkExtra.mini),
                    shimmer = shimmer,
                )
                ShimmerBox(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .width(100.dp)
                        .height(28.dp)
                        .clip(MaterialTheme.shapes.walkExtra.mini),
                    shimmer = shimmer,
                )
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Crossfading on the title string fades the text whenever the caller passes a
                // different title.
                Crossfade(targetState = title, label = "title change") {
                    Text(
                        text = it,
                        color = titleColor,
                        style = MaterialTheme.typography.walkExtra.titleMedium
                    )
                }
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = remember(value, goalType, units) { formatGoalValue(value, goalType, units) },
                        color = valueColor,
                        style = MaterialTheme.typography.walkExtra.titleLarge
                    )
                    // Steps has no unit label, Calories and Time use fixed strings, and Distance
                    // treats the value as meters. The Distance resource is looked up again
                    // whenever units or the value change, so the label follows the animated value.
                    val unit: String? = when (goalType) {
                        GoalType.Steps -> null
                        GoalType.Calories -> stringResource(R.string.kcal_full)
                        GoalType.Time -> stringResource(R.string.time_min_full)
                        GoalType.Distance -> stringResource(
                            remember(units, value) {
                                DistanceProperty.getDistanceUnitStringRes(
                                    distance = Meter(value.toDouble()),
                                    units = units,
                                    isShort = false
                                )
                            }
                        )
                    }
                    // A null unit renders nothing. Switching to or from Steps therefore fades the
                    // unit text out or in beside the number.
                    Crossfade(
                        targetState = unit,
                        label = "metric changes animation"
                    ) { unitText ->
                        if (unitText != null) {
                            Text(text = unitText)
                        }
                    }
                }
            }
        }
    }
}

// The extra theme values must be provided by the app theme with the walk-specific types.
private inline val Colors.walkExtra: WalkExtraColors
    /**
     * A local of another type makes the safe cast yield null, so the Elvis branch throws
     * IllegalStateException with a readable message on first use instead of a ClassCastException.
     * It supplies the accent and secondaryText colours used above.
     */
    @Composable
    get() = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Uses the same cast-or-throw pattern for shapes and supplies the mini shape that clips the
 * shimmer bars.
 */
private inline val Shapes.walkExtra: WalkExtraShapes
    @Composable
    get() = LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Uses the same cast-or-throw pattern for typography and supplies the headline, titleMedium and
 * titleLarge styles read in this file.
 */
private inline val Typography.walkExtra: WalkExtraTypography
    @Composable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
