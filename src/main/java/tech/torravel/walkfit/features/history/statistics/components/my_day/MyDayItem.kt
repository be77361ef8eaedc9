/*
 * Renders a card that compares today's total for one goal type with the average: a title, two
 * animated totals with a difference indicator, a chart or empty placeholder, and a goal-type
 * selector. MyDayItem reads everything from one InsightsItem.MyDay and only reports selector taps
 * through onSelectedGoalTypeChanged, so the shown goal type changes only when the caller supplies
 * new data. TotalValueLabel formats one total and picks its unit suffix from the goal type. The
 * private theme extensions at the end supply the typography and colors both composables draw with,
 * failing at runtime if the theme lacks them.
 */
package tech.torravel.walkfit.features.history.statistics.components.my_day

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import java.time.LocalTime
import tech.torravel.fitapps_compose_core.utils.rememberStableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.ThemedSurfaceVariant
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core_android.extensions.property.unitsLabelRes
import tech.torravel.walkfit.core_compose.extensions.cardShape
import tech.torravel.walkfit.features.history.statistics.components.DiffIndicator
import tech.torravel.walkfit.features.history.statistics.components.EmptyPlaceHolder
import tech.torravel.walkfit.features.history.statistics.components.graph.GoalTypeSelector
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.history.statistics.utils.formatGoalValue

/**
 * Keeps no state of its own: every value shown comes from data, and animateContentSize on the
 * inner column smooths height changes when, for example, the difference indicator appears or
 * disappears.
 */
@Composable
internal fun MyDayItem(
    data: InsightsItem.MyDay,
    onSelectedGoalTypeChanged: (GoalType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.cardShape(MaterialTheme.shapes.small),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(),
            ) {
                // The title row holds a single weighted text, so the title takes the full card
                // width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                        text = stringResource(R.string.insights_my_day),
                        style = MaterialTheme.typography.walkTypography.h2,
                    )
                }
                // Keyed on data, so both checks run again only when a new item arrives; an empty
                // list means no hourly data for that series.
                val hasAverage = remember(data) { data.averageHourSplits.isNotEmpty() }
                val hasToday = remember(data) { data.todayHourSplits.isNotEmpty() }
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                ) {
                    // Each total animates from its previous target to the new one. Switching from
                    // 5000 steps to a calorie total counts through the values in between, and the
                    // labels and DiffIndicator read these animated values, so they update every
                    // frame.
                    val todayState = animateFloatAsState(
                        targetValue = data.todayValue,
                        label = "today total value animation"
                    )
                    val averageState = animateFloatAsState(
                        targetValue = data.averageValue,
                        label = "average total value animation"
                    )
                    // Weight 1f here and on the average label splits the row into two equal
                    // columns with matching 16dp padding.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                    ) {
                        TotalValueLabel(
                            title = stringResource(id = R.string.insights_today),
                            titleColor = MaterialTheme.colors.walkColors.accent,
                            value = todayState.value,
                            textColor = LocalContentColor.current,
                            goalType = data.goalType,
                            units = data.units,
                        )
                        // Shown only when both hourly lists have data. For Time it also needs the
                        // animated average above 0: a Time average of 0 hides it, while a Steps
                        // average of 0 still shows it. Because the check reads the animated value,
                        // the indicator appears as soon as an average animating up from 0 passes
                        // zero.
                        AnimatedVisibility(
                            visible = hasAverage && hasToday && (averageState.value > 0f || data.goalType != GoalType.Time),
                            label = "Difference indicator visible",
                        ) {
                            // Arguments are positional, with the average first and today second;
                            // keep that order if the signature changes.
                            DiffIndicator(
                                averageState.value,
                                todayState.value,
                                goalType = data.goalType,
                                units = data.units,
                                modifier = Modifier.padding(top = 2.dp),
                            )
                        }
                    }
                    // The average uses the medium content color for its title and the secondary
                    // text color for its value, so it reads as weaker than today's total.
                    TotalValueLabel(
                        title = stringResource(id = R.string.insights_average),
                        titleColor = mediumContentColor(),
                        value = averageState.value,
                        textColor = MaterialTheme.colors.walkColors.textSecondary,
                        goalType = data.goalType,
                        units = data.units,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                    )
                }
                // The chart is shown when either series has data. With today empty but an average
                // present, the chart still shows, and the placeholder appears only when both lists
                // are empty.
                Crossfade(
                    targetState = hasAverage || hasToday,
                    label = "Empty place holder or chart cross fade animation"
                ) { chartVisible ->
                    if (chartVisible) {
                        // Both lists are passed unchanged, so the chart must handle one of them
                        // being empty.
                        MyDayChart(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            currentTime = rememberStableHolder(data.currentTime),
                            todayHourSplits = data.todayHourSplits,
                            averageHourSplits = data.averageHourSplits,
                        )
                    } else {
                        // The fixed aspect ratio makes the placeholder's height follow its width,
                        // so its size does not depend on content.
                        EmptyPlaceHolder(
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .padding(horizontal = 10.dp)
                                .fillMaxWidth()
                                .aspectRatio(1.9743589f)
                        )
                    }
                }
                // The selector takes its current value from data and forwards taps unchanged; it
                // only moves once the caller sends an item with the new goal type.
                GoalTypeSelector(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 10.dp)
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .height(32.dp),
                    current = data.goalType,
                    onSelected = onSelectedGoalTypeChanged,
                )
            }
        }
    )
}

/**
 * Draws a caption title above one row that holds the formatted value and an optional unit suffix.
 */
@Composable
private fun TotalValueLabel(
    title: String,
    titleColor: Color,
    value: Float,
    textColor: Color,
    goalType: GoalType,
    units: Units,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // Fades only when the title string itself changes; the color is applied inside, so a color
        // change alone does not animate.
        Crossfade(
            targetState = title,
            label = "title change"
        ) { localTitle ->
            Text(
                text = localTitle,
                color = titleColor,
                style = MaterialTheme.typography.walkTypography.caption,
            )
        }
        Row {
            // Keyed on value, goal type and units; since callers pass animated values, the
            // formatting runs again on every frame of an animation.
            val formattedValue = remember(value, goalType, units) { formatGoalValue(value, goalType, units) }
            Text(
                text = formattedValue,
                color = textColor,
                style = MaterialTheme.typography.walkTypography.xl,
            )
            // Steps get no suffix (null). Calories and Time use fixed labels. Distance is the only
            // case whose label depends on the value and units.
            val metric = when (goalType) {
                GoalType.Steps -> null
                GoalType.Calories -> stringResource(R.string.units_cal)
                GoalType.Time -> stringResource(R.string.units_min)
                GoalType.Distance -> {
                    // The value is wrapped as a Meter. Only the resource id is remembered, because
                    // stringResource is composable and must be called outside remember.
                    val unitsRes = remember(value, units) { Meter(value).unitsLabelRes(units, true) }
                    stringResource(unitsRes)
                }
            }
            // A null metric renders as an empty string, so the Steps row keeps the same layout. No
            // color is passed, so the suffix does not use textColor.
            Crossfade(
                targetState = metric,
                label = "metric changes animation"
            ) { localMetric ->
                Text(
                    text = localMetric ?: "",
                    style = MaterialTheme.typography.walkTypography.xl,
                )
            }
        }
    }
}

/**
 * Filled state: 24 hourly splits rising linearly, today 5000 above an average of 4200, at 15:00
 * for steps. Both lists are non-empty, so the chart and difference indicator show.
 */
@Preview
@Composable
private fun MyDayItemPreview() {
    ThemedSurface {
        MyDayItem(
            data = InsightsItem.MyDay(
                currentTime = LocalTime.of(15, 0),
                todayValue = 5000f,
                averageValue = 4200f,
                todayHourSplits = List(24) { it * 100f },
                averageHourSplits = List(24) { it * 80f },
                units = Units.METRIC,
                goalType = GoalType.Steps,
            ),
            onSelectedGoalTypeChanged = {},
        )
    }
}

/**
 * Empty state: both lists are empty, so hasAverage and hasToday are false. The difference
 * indicator stays hidden, the placeholder replaces the chart, and both totals show zero.
 */
@Preview
@Composable
private fun MyDayItemEmptyPreview() {
    ThemedSurface {
        MyDayItem(
            data = InsightsItem.MyDay(
                currentTime = LocalTime.of(15, 0),
                todayValue = 0f,
                averageValue = 0f,
                todayHourSplits = emptyList(),
                averageHourSplits = emptyList(),
                units = Units.METRIC,
                goalType = GoalType.Steps,
            ),
            onSelectedGoalTypeChanged = {},
        )
    }
}

/**
 * Renders the label alone on the variant surface, using stock theme colors instead of the app
 * extras.
 */
@Preview
@Composable
private fun TotalValueLabelPreview() {
    ThemedSurfaceVariant {
        TotalValueLabel(
            title = "Today",
            titleColor = MaterialTheme.colors.primary,
            value = 5000f,
            textColor = MaterialTheme.colors.onSurface,
            goalType = GoalType.Steps,
            units = Units.METRIC,
        )
    }
}

// Reads the app's extra typography from the theme, failing when the theme does not provide it.
private val Typography.walkTypography: WalkExtraTypography
    /**
     * The safe cast turns a provided object of another type into null, so both that case and a
     * missing provider end in error rather than a ClassCastException.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

// Reads the app's extra colors from the theme, failing when the theme does not provide them.
private val Colors.walkColors: WalkExtraColors
    /**
     * Same lookup as walkTypography but from LocalExtraColors; being ReadOnlyComposable, the
     * getter only reads the composition local.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
