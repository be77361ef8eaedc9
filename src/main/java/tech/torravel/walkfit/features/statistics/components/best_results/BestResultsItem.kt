/*
 * Renders a best-results card: a chart plus a sentence saying when the best value for the selected
 * period and goal type was reached, or an empty placeholder while there is nothing to show.
 * BestResultsItem chooses between the two branches from data.maxValue and hands the same
 * InsightsItem.BestResults to BestResultChart and BestResultsExplanation. The explanation picks a
 * value, a unit and a string resource per period and goal type, and for months asks
 * buildPeriodTitle for a day range. MetricText is a separate title, value and unit block with its
 * own loading shimmer. Every composable here that reads extra shapes or typography throws unless
 * the surrounding theme provides the Walk extra types.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import java.time.format.TextStyle
import java.util.Locale
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.fitapps_compose_foundation.shimmer.rememberShimmer
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.components_compose.ShimmerBox
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.extensions.endOfWeekInDefaultLocale
import tech.torravel.walkfit.core.extensions.startOfMonth
import tech.torravel.walkfit.core.extensions.startOfWeekInDefaultLocale
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core_android.extensions.property.getDistanceUnitStringRes
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.statistics.components.EmptyPlaceHolder
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.statistics.utils.formatGoalValue
import tech.torravel.walkfit.features.statistics.utils.formatTime

/**
 * Wraps the content in a shadowed Surface shaped like MaterialTheme.shapes.medium, and cross-fades
 * between the data layout and the placeholder layout whenever the has-data flag flips.
 */
@Composable
fun BestResultsItem(
    data: InsightsItem.BestResults,
    onSelectedPeriodChange: (PeriodRange) -> Unit,
    onSelectedGoalTypeChange: (GoalType) -> Unit,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier.applyShadow(MaterialTheme.shapes.medium),
        content = {
            val shimmer = rememberShimmer()
            Column {
                // Only a strictly positive maxValue counts as data, so a best value of 0 (or
                // below) shows the placeholder even when loading has finished.
                Crossfade(targetState = data.maxValue > 0f) { hasData ->
                    if (hasData) {
                        Column {
                            BestResultChart(
                                data,
                                Modifier
                                    .padding(top = 16.dp)
                                    .padding(horizontal = 16.dp)
                                    .fillMaxWidth(),
                            )
                            // The explanation sentence is drawn at medium content alpha, so it
                            // reads as secondary text under the chart.
                            MediumContentAlphaProvider {
                                BestResultsExplanation(data)
                            }
                        }
                    } else {
                        Column {
                            // The placeholder receives the loading flag itself, so it can tell
                            // initial loading apart from a finished load that has no data.
                            EmptyPlaceHolder(
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .padding(horizontal = 10.dp)
                                    .fillMaxWidth()
                                    .aspectRatio(1.9743589f),
                                isLoading = data.initialLoading,
                            )
                            // During initial loading a 48dp shimmer bar fills the row where the
                            // explanation text would later appear, and it uses the shimmer
                            // remembered once for this Surface.
                            if (data.initialLoading) {
                                ShimmerBox(
                                    modifier = Modifier
                                        .padding(horizontal = 10.dp)
                                        .padding(top = 12.dp)
                                        .fillMaxWidth()
                                        .height(48.dp)
                                        .clip(MaterialTheme.shapes.extraShapes<WalkExtraShapes>().medium),
                                    shimmer = shimmer,
                                )
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Cross-fades between a loading skeleton and the real metric, keyed only on isLoading, so a change
 * of title, value or unit while loaded does not replay the loading fade.
 */
@Composable
fun MetricText(
    title: String?,
    value: String,
    isLoading: Boolean,
    modifier: Modifier,
    unit: String?,
    color: Color = Color.Unspecified,
    shimmer: Shimmer,
) {
    Crossfade(
        targetState = isLoading,
        modifier = modifier,
        label = "Metric data animation",
        content = { loadingState ->
            if (loadingState) {
                // The two shimmer boxes, 16dp and 28dp tall with a 2dp gap, take the place of the
                // title line and the value line, so the block keeps roughly the same height when
                // data arrives.
                Column {
                    ShimmerBox(
                        modifier = Modifier
                            .width(100.dp)
                            .height(16.dp)
                            .clip(MaterialTheme.shapes.extraShapes<WalkExtraShapes>().tiny),
                        shimmer = shimmer,
                    )
                    ShimmerBox(
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .width(100.dp)
                            .height(28.dp)
                            .clip(MaterialTheme.shapes.extraShapes<WalkExtraShapes>().tiny),
                        shimmer = shimmer,
                    )
                }
            } else {
                Column {
                    // A null title fades to an empty Text, which still takes up a line, so the
                    // value row does not move up.
                    Crossfade(targetState = title, label = "Period text cross fade") {
                        Text(
                            text = it.orEmpty(),
                            style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().bodyLarge,
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // The value is limited to one line and AutoSizeText adjusts its size to
                        // fit, so long numbers shrink instead of wrapping next to the unit.
                        AutoSizeText(
                            text = value,
                            color = color,
                            maxLines = 1,
                            style = MaterialTheme.typography.extraTypography<WalkExtraTypography>().subtitleLarge,
                        )
                        // A null unit renders nothing inside this crossfade, so the value stands
                        // alone, and switching units fades independently of the value.
                        Crossfade(targetState = unit, label = "Metric units cross fade animation") {
                            if (it != null) {
                                MediumContentAlphaProvider {
                                    Text(
                                        text = it,
                                        modifier = Modifier.padding(start = 2.dp),
                                        color = color,
                                        maxLines = 1,
                                        style = MaterialTheme.typography
                                            .extraTypography<WalkExtraTypography>().bodyLarge,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * Builds one localized sentence from the period, the goal type and the best item, and cross-fades
 * it whenever it changes.
 */
@Composable
private fun BestResultsExplanation(data: InsightsItem.BestResults) {
    val goalType = data.goalType
    // Month reports the best week's value (the selected days); every other period the best value.
    val value = if (data.selectedPeriod == PeriodRange.Month) data.selectedTotalValue else data.maxValue
    // formatGoalValue formats the value for the goal type and the unit system in data.units.
    val formattedValue = formatGoalValue(value, goalType, data.units)
    val distanceUnit = if (goalType == GoalType.Distance) {
        // The unit string is chosen from the shown value read as meters.
        stringResource(DistanceProperty.getDistanceUnitStringRes(Meter(value.toDouble()), data.units, true))
    } else {
        ""
    }
    // For example, a formatted "5.2" with a resolved unit string U becomes "5.2 U"; non-distance
    // goals and blank unit strings add no suffix or space.
    val valueWithUnit = formattedValue + if (distanceUnit.isNotBlank()) " $distanceUnit" else ""

    // The when is exhaustive over PeriodRange, and each branch yields an empty string when the
    // data it needs is missing.
    val explanation = when (data.selectedPeriod) {
        PeriodRange.Day -> {
            // For the day period, maxIndex is read as the hour of the best result.
            val hour = data.maxIndex
            // A best index of -1 means there is no hour to report, and the explanation is left
            // empty.
            if (hour == -1) {
                ""
            } else {
                // Hours are clamped into 0..23, so an out-of-range index other than -1 still
                // produces a valid LocalTime instead of throwing.
                val from = LocalTime.of(hour.coerceIn(0, 23), 0)
                // The end hour is the next hour, wrapping after 23: hour 22 gives 22:00 to 23:00,
                // hour 23 gives 23:00 to 00:00, and a negative index such as -5 gives 00:00 to
                // 00:00 after clamping.
                val to = LocalTime.of((if (hour >= 23) 0 else hour + 1).coerceIn(0, 23), 0)
                // Each goal type has its own string resource, formatted with the value with its
                // unit, the start time and the end time.
                val resId = when (goalType) {
                    GoalType.Steps -> 2132018094
                    GoalType.Calories -> 2132018092
                    GoalType.Distance -> 2132018093
                    GoalType.Time -> 2132018095
                }
                stringResource(resId, valueWithUnit, from.formatTime(), to.formatTime())
            }
        }

        PeriodRange.Week -> {
            // The day name comes from maxItem's date in the default locale; if there is no date,
            // an empty name is passed.
            val dayName = data.maxItem?.date?.dayOfWeek
                ?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: ""
            val resId = when (goalType) {
                GoalType.Steps -> 2132018102
                GoalType.Calories -> 2132018100
                GoalType.Distance -> 2132018101
                GoalType.Time -> 2132018103
            }
            // The week sentence is formatted with the value with its unit and the weekday name.
            stringResource(resId, valueWithUnit, dayName)
        }

        PeriodRange.Month -> {
            // buildPeriodTitle returns "" when the best item or the selected days have no date,
            // and that empty title is still passed into the sentence.
            val periodTitle = buildPeriodTitle(data)
            val resId = when (goalType) {
                GoalType.Steps -> 2132018098
                GoalType.Calories -> 2132018096
                GoalType.Distance -> 2132018097
                GoalType.Time -> 2132018099
            }
            stringResource(resId, valueWithUnit, periodTitle)
        }

        PeriodRange.Year -> {
            // The year sentence needs both the year and the full month name of the best item's
            // date; without a date the explanation is empty.
            val date = data.maxItem?.date
            val year = date?.year
            val monthName = date?.month?.getDisplayName(TextStyle.FULL, Locale.getDefault())
            if (year != null && monthName != null) {
                val resId = when (goalType) {
                    GoalType.Steps -> 2132018106
                    GoalType.Calories -> 2132018104
                    GoalType.Distance -> 2132018105
                    GoalType.Time -> 2132018107
                }
                // The month name and year are joined with a single space, such as "<month>
                // <year>", and passed as one argument.
                stringResource(resId, valueWithUnit, "$monthName $year")
            } else {
                ""
            }
        }
    }

    // Keying the crossfade on the text fades between sentences when the period or goal changes,
    // and an empty explanation fades to blank text.
    Crossfade(targetState = explanation, label = "Explanation text animation") {
        Text(text = it)
    }
}

/**
 * Builds a "<short month> <start>-<end>" label covering the full weeks around the selected days,
 * clamped to the best item's month.
 */
private fun buildPeriodTitle(state: InsightsItem.BestResults): String {
    val selectedMax = state.maxItem?.date ?: return ""
    // The locale is rebuilt from the default locale's language alone, so the short month name
    // ignores any country-specific form.
    val month = selectedMax.month.getDisplayName(
        TextStyle.SHORT,
        Locale(Locale.getDefault().language),
    )

    // The range starts at the first day of the week that holds the first selected day.
    val startSelected = state.results.firstOrNull { it.isSelected }?.date ?: return ""
    val startOfWeek = startSelected.startOfWeekInDefaultLocale()
    // If that week begins in an earlier month, the start clamps to day 1 of the best item's month;
    // for example, a week running from the 30th to the 5th starts at 1.
    val startSelectedWeek = (if (startOfWeek.month != selectedMax.month) selectedMax.startOfMonth() else startOfWeek)

    // The range ends on the last day of the week that holds the last selected day.
    val endSelected = state.results.lastOrNull { it.isSelected }?.date ?: return ""
    val endOfWeek = endSelected.endOfWeekInDefaultLocale()
    // If that week ends in another month, the end clamps to the last day of the best item's month,
    // for example 31 when the month has 31 days.
    val endSelectedWeek = if (endOfWeek.month != selectedMax.month) {
        selectedMax.withDayOfMonth(selectedMax.lengthOfMonth())
    } else {
        endOfWeek
    }

    // When clamping leaves start and end on the same day, the label shows one day, such as
    // "<month> 7"; otherwise it shows a range, such as "<month> 1-5".
    return if (startSelectedWeek == endSelectedWeek) {
        "$month ${startSelectedWeek.dayOfMonth}"
    } else {
        "$month ${startSelectedWeek.dayOfMonth}-${endSelectedWeek.dayOfMonth}"
    }
}

// Resolves the app-specific extra shapes provided by the theme.
@Composable
private inline fun <reified T : Any> Shapes.extraShapes(): T =
    LocalExtraShapes.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )

// Resolves the app-specific extra typography provided by the theme.
@Composable
private inline fun <reified T : Any> Typography.extraTypography(): T =
    LocalExtraTypography.current as? T
        ?: throw IllegalStateException(
            "No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
