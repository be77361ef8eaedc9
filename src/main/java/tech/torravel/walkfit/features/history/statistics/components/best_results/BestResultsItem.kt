/*
 * Draws an insights card with the user's best result for the chosen period and goal, or a
 * placeholder when there are no results. BestResultsItem switches between a chart with an
 * explanation sentence and EmptyPlaceHolder based on whether the results list is empty. It builds
 * that sentence for each PeriodRange from the value, the unit and the date fields of
 * InsightsItem.BestResults. For the Month period, formatPeriodLabel supplies the date span by
 * clipping the selected results' week span to the month of minPeriod. MetricText is a separate
 * block of label, value and optional unit, and it takes its text styles from the walkExtra
 * extension.
 */
package tech.torravel.walkfit.features.history.statistics.components.best_results

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.endOfWeek
import tech.torravel.walkfit.core.extensions.startOfWeek
import tech.torravel.walkfit.core_android.extensions.property.unitStringRes
import tech.torravel.walkfit.core_compose.extensions.cardShadow
import tech.torravel.walkfit.features.history.statistics.components.EmptyPlaceHolder
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.history.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.history.statistics.utils.formatGoalValue
import tech.torravel.walkfit.features.history.statistics.utils.formatTime
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale

@Composable
fun BestResultsItem(
    data: InsightsItem.BestResults,
    onSelectedPeriodChanged: (PeriodRange) -> Unit,
    onSelectedGoalTypeChanged: (GoalType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The card shadow follows MaterialTheme's small shape, so the shadow outline matches the
    // surface's corners.
    Surface(
        modifier = modifier.cardShadow(MaterialTheme.shapes.small),
        color = MaterialTheme.colors.surface
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The crossfade is keyed on a Boolean rather than on the data itself. It animates only
            // when the list turns empty or non-empty, not on every change to the values.
            Crossfade(
                targetState = data.results.isNotEmpty(),
                label = "Best results cross fade",
            ) { visible ->
                if (visible) {
                    Column {
                        BestResultChart(
                            results = data,
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth()
                        )
                        MediumContentAlpha {
                            // The Month period shows monthValue and every other period shows
                            // bestResultValue. The unit below is derived from the shown value.
                            val value = if (data.currentPeriod == PeriodRange.Month) {
                                data.monthValue
                            } else {
                                data.bestResultValue
                            }
                            val valueText = value.formatGoalValue(data.currentGoal, data.units)
                            // Only the Distance goal gets a unit. Its resource is picked by
                            // wrapping the shown value in Meter and resolving it against the
                            // user's units. The other goals get an empty string, so no trailing
                            // space is added later.
                            val unit = if (data.currentGoal == GoalType.Distance) {
                                stringResource(
                                    Meter(value.toDouble()).unitStringRes(data.units, true)
                                )
                            } else {
                                ""
                            }
                            // For example, valueText "3.4" with unit "km" gives "3.4 km", and a
                            // blank unit leaves "3.4" unchanged.
                            val valueWithUnit = valueText + if (unit.isNotBlank()) " $unit" else ""
                            val explanation = when (data.currentPeriod) {
                                PeriodRange.Day -> {
                                    val hour = data.bestHour
                                    // -1 means there is no best hour to show
                                    if (hour == -1) {
                                        ""
                                    } else {
                                        // The span covers one clock hour. A bestHour of 14 gives
                                        // 14:00 to 15:00, and 23 wraps to 23:00 to 00:00. The
                                        // coerceIn calls keep LocalTime.of from throwing on
                                        // out-of-range hours. For example, 30 becomes a start of
                                        // 23:00 and an end of 00:00.
                                        val start = LocalTime.of(hour.coerceIn(0, 23), 0)
                                        val end = LocalTime.of((if (hour >= 23) 0 else hour + 1).coerceIn(0, 23), 0)
                                        val resId = when (data.currentGoal) {
                                            GoalType.Steps -> R.string.insights_best_result_day_steps
                                            GoalType.Calories -> R.string.insights_best_result_day_calories
                                            GoalType.Distance -> R.string.insights_best_result_day_distance
                                            GoalType.Time -> R.string.insights_best_result_day_time
                                        }
                                        // The day strings take three arguments in this order: the
                                        // value with its unit, the start time, then the end time.
                                        stringResource(resId, valueWithUnit, start.formatTime(), end.formatTime())
                                    }
                                }

                                PeriodRange.Week -> {
                                    // The full weekday name of minPeriod's date comes from the
                                    // default locale. If minPeriod or its date is null, an empty
                                    // name is passed.
                                    val dayName = data.minPeriod?.date?.dayOfWeek
                                        ?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""
                                    val resId = when (data.currentGoal) {
                                        GoalType.Steps -> R.string.insights_best_result_week_steps
                                        GoalType.Calories -> R.string.insights_best_result_week_calories
                                        GoalType.Distance -> R.string.insights_best_result_week_distance
                                        GoalType.Time -> R.string.insights_best_result_week_time
                                    }
                                    stringResource(resId, valueWithUnit, dayName)
                                }

                                PeriodRange.Month -> {
                                    // The month sentence uses the clipped day span built by
                                    // formatPeriodLabel. That span may be empty, and the sentence
                                    // is still shown then.
                                    val periodLabel = formatPeriodLabel(data)
                                    val resId = when (data.currentGoal) {
                                        GoalType.Steps -> R.string.insights_best_result_month_steps
                                        GoalType.Calories -> R.string.insights_best_result_month_calories
                                        GoalType.Distance -> R.string.insights_best_result_month_distance
                                        GoalType.Time -> R.string.insights_best_result_month_time
                                    }
                                    stringResource(resId, valueWithUnit, periodLabel)
                                }

                                PeriodRange.Year -> {
                                    // If minPeriod or its date is null, both the year and the
                                    // month name are null. The explanation is then empty instead
                                    // of a sentence with blanks.
                                    val date = data.minPeriod?.date
                                    val year = date?.year
                                    val monthName = date?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault())
                                    if (year != null && monthName != null) {
                                        val resId = when (data.currentGoal) {
                                            GoalType.Steps -> R.string.insights_best_result_year_steps
                                            GoalType.Calories -> R.string.insights_best_result_year_calories
                                            GoalType.Distance -> R.string.insights_best_result_year_distance
                                            GoalType.Time -> R.string.insights_best_result_year_time
                                        }
                                        // The second argument is the full month name in the
                                        // default locale, followed by the year.
                                        stringResource(resId, valueWithUnit, "$monthName $year")
                                    } else {
                                        ""
                                    }
                                }
                            }
                            // The crossfade is keyed on the final string. Changing the period or
                            // the goal fades the old sentence out and the new one in, and an
                            // identical string causes no animation.
                            Crossfade(
                                targetState = explanation,
                                label = "Explanation text cross fade animation"
                            ) { text ->
                                Text(text = text)
                            }
                        }
                    }
                } else {
                    // A fixed width-to-height ratio keeps the placeholder the same size no matter
                    // how wide the card is laid out.
                    EmptyPlaceHolder(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .padding(horizontal = 10.dp)
                            .fillMaxWidth()
                            .aspectRatio(1.9743589f)
                    )
                }
            }
        }
    }
}

/**
 * Shows a period label above a single row holding the value and an optional unit. Each text
 * crossfades when its string changes. The color applies to both the value and the unit. A null
 * unit draws nothing beside the value.
 */
@Composable
fun MetricText(
    period: String,
    value: String,
    modifier: Modifier = Modifier,
    unit: String? = null,
    color: Color = Color.Unspecified
) {
    Column(modifier = modifier) {
        Crossfade(
            targetState = period,
            label = "Period text cross fade"
        ) { text ->
            Text(text = text)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            // The value is held to one line. It uses the metricValue style from walkExtra, which
            // throws if the theme lacks WalkExtraTypography.
            AutoSizeText(
                text = value,
                color = color,
                maxLines = 1,
                style = MaterialTheme.typography.walkExtra.metricValue
            )
            Crossfade(
                targetState = unit,
                label = "Metric units cross fade animation"
            ) { unit ->
                if (unit != null) {
                    // The unit is drawn at medium content alpha with a 2dp gap after the value, so
                    // it reads as secondary to the number.
                    MediumContentAlpha {
                        Text(
                            text = unit,
                            modifier = Modifier
                                .padding(start = 2.dp),
                            color = color,
                            maxLines = 1,
                            style = MaterialTheme.typography.walkExtra.metricUnit
                        )
                    }
                }
            }
        }
    }
}

// The app's extra typography provided by the theme; missing provider is a setup error
private val Typography.walkExtra: WalkExtraTypography
    /**
     * The getter never uses its Typography receiver. The receiver only lets callers write
     * MaterialTheme.typography.walkExtra. Any provided instance that is not a WalkExtraTypography
     * also ends in the exception.
     */
    @Composable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Builds the Month label from the selected results. The start is the beginning of the first
 * selected result's week, and the end is the end of the last selected result's week. Each end is
 * clamped to the month of minPeriod's date: a start in another month becomes day 1, and an end in
 * another month becomes that month's last day. For example, a selected week that begins in the
 * previous month and ends on the 4th gives the short month name followed by "1-4". The function
 * returns an empty string when minPeriod, its date or any selected result is missing.
 */
fun formatPeriodLabel(results: InsightsItem.BestResults): String {
    val minPeriod = results.minPeriod ?: return ""
    val minDate = minPeriod.date ?: return ""
    // Only the language of the default locale is used for the short month name, not its country.
    val month = minDate.month.getDisplayName(TextStyle.SHORT, Locale(Locale.getDefault().language))

    val dateStart = results.results.firstOrNull { it.isSelected }?.date?.startOfWeek() ?: return ""
    val dateStartPeriod: LocalDate = if (dateStart.month == minDate.month) {
        dateStart
    } else {
        minDate.withDayOfMonth(1)
    }
    val dateEnd = results.results.lastOrNull { it.isSelected }?.date?.endOfWeek() ?: return ""
    val dateEndPeriod = if (dateEnd.month == minDate.month) {
        dateEnd
    } else {
        minDate.withDayOfMonth(minDate.lengthOfMonth())
    }
    // When the clamped start and end fall on the same day, the label appends that day's number
    // instead of a day range.
    return if (dateStartPeriod != dateEndPeriod) {
        "$month ${dateStartPeriod.dayOfMonth}-${dateEndPeriod.dayOfMonth}"
    } else {
        "$month ${dateStartPeriod.dayOfMonth}"
    }
}

@Preview
@Composable
fun DayStepsPreview() {
    ThemedSurface {

    }
}

@Preview
@Composable
fun WeekCaloriesPreview() {
    ThemedSurface {

    }
}

@Preview
@Composable
fun MonthDistancePreview() {
    ThemedSurface {

    }
}

@Preview
@Composable
fun YearTimePreview() {
    ThemedSurface {

    }
}
