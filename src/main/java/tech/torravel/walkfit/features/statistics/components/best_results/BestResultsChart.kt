/*
 * Renders the best-results bar chart for the statistics insights screen as a Compose composable.
 * It reads the Walk theme colors and typography and pre-measures the value labels, descriptions
 * and axis ticks with one text measurer. It keeps one Animation per result in remembered state. A
 * LaunchedEffect keyed on data rebuilds that list, reusing existing Animation objects by index and
 * launching a height and a color animation for each. The measured layouts, animated states and
 * goal icon painter all go to BestResultsChartDraw, which supplies the Canvas drawing lambda.
 */
package tech.torravel.walkfit.features.statistics.components.best_results

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.theme.mediumContentColor
import tech.torravel.walkfit.features.statistics.R
import tech.torravel.walkfit.features.statistics.models.enums.GoalType
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.statistics.utils.formatGoalValue
import tech.torravel.walkfit.features.statistics.utils.formatTime

/**
 * Day-of-month ticks for the Month period; each number is both the printed label and the key it is
 * paired with.
 */
val dayMarkers = listOf(1, 7, 14, 21, 28)
/**
 * Start of day, noon and end of day, labelled for the Day period and paired with keys 0, 1 and 2.
 */
val timeMarkers = listOf(LocalTime.MIN, LocalTime.NOON, LocalTime.MAX)

@Composable
fun BestResultChart(
    data: InsightsItem.BestResults,
    modifier: Modifier,
) {
    // Fails fast with error() when the theme provides another extra-colors implementation, since
    // the chart needs the Walk-specific bar and divider colors.
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

    val inactiveColor = extraColors.inactiveBar
    val activeColor = extraColors.activeBar

    val averageColor = mediumContentColor()

    val textMeasurer = rememberTextMeasurer()
    val measureStyle = extraTypography.captionMedium

    // Built once from the first data, so the first frame already shows each bar's value and
    // selection color; later data changes go through the LaunchedEffect below.
    val animations = remember {
        mutableStateOf(
            BestResultsAnimations(
                persistentListOf<Animation>().builder().run {
                    data.results.forEach { result ->
                        add(
                            element = Animation(
                                result = result.value,
                                maxValue = data.maxValue,
                                color = if (result.isSelected) activeColor else inactiveColor,
                            )
                        )
                    }
                    build()
                }
            )
        )
    }

    // Drives the upper value label and maxValueState: Month targets selectedTotalValue, other
    // periods maxValue, and changes between them are animated.
    val minValueAnimation = animateFloatAsState(
        targetValue = if (data.selectedPeriod== PeriodRange.Month) {
            data.selectedTotalValue
        } else {
            data.maxValue
        },
        label = "Max value text animation",
    )
    // Re-measured for every animated frame value so the label counts smoothly; goal type and units
    // are keys because they change the formatting.
    val minValueText = remember(minValueAnimation.value, data.goalType, data.units) {
        textMeasurer.measure(
            text = formatGoalValue(minValueAnimation.value, data.goalType, data.units),
            style = measureStyle,
            maxLines = 1,
        )
    }

    // Average line height as a fraction of maxValue, e.g. an average of 4000 with a max of 8000
    // gives 0.5; float division means a zero maxValue yields Infinity or NaN instead of throwing.
    val averageLineHeightAnimation = animateFloatAsState(
        targetValue = (data.averageValue / data.maxValue),
        label = "Average line position animation",
    )

    // Value for the average label: Month targets averageWeeklyTotal, other periods averageValue;
    // its measured text is passed as avgLayout.
    val maxValueAnimation = animateFloatAsState(
        targetValue = if (data.selectedPeriod == PeriodRange.Month) {
            data.averageWeeklyTotal
        } else {
            data.averageValue
        },
        label = "Average value text animation",
    )
    val maxValueText = remember(maxValueAnimation.value, data.goalType, data.units) {
        textMeasurer.measure(
            text = formatGoalValue(maxValueAnimation.value, data.goalType, data.units),
            style = measureStyle,
            maxLines = 1
        )
    }
    val averageAbbreviation = stringResource(R.string.average_abbreviation)
    // Measured only when the localized string changes, and drawn as avgDescriptionLayout next to
    // the average value.
    val maxValueDescription = remember(averageAbbreviation) {
        textMeasurer.measure(
            text = averageAbbreviation,
            style = measureStyle,
            maxLines = 1,
        )
    }

    // The when has no else branch, so a new PeriodRange must add a case here. Month's text
    // describes a daily average, while the others name the period. It is passed as
    // maxDescriptionLayout.
    val periodDescription = stringResource(
        when (data.selectedPeriod) {
            PeriodRange.Day -> R.string.best_results_today
            PeriodRange.Week -> R.string.best_results_this_week
            PeriodRange.Month -> R.string.best_results_avr_daily
            PeriodRange.Year -> R.string.best_results_this_year
        }
    )
    val averageValueDescription = remember(periodDescription) {
        textMeasurer.measure(
            text = periodDescription,
            style = measureStyle,
            maxLines = 1
        )
    }

    // Icon shown beside the goal value, chosen per goal type by the same exhaustive when.
    val activityColumn = when (data.goalType) {
        GoalType.Steps -> R.drawable.ic_goal_steps_small
        GoalType.Calories -> R.drawable.ic_goal_flame_small
        GoalType.Distance -> R.drawable.ic_goal_route_small
        GoalType.Time -> R.drawable.ic_goal_timer_small
    }
    val activityImage = ImageVector.vectorResource(activityColumn)
    // Renders the vector's root group at a fixed 12dp default size, keeping the drawable's
    // viewport and auto-mirroring.
    val contentPainter = rememberVectorPainter(
        defaultWidth = 12.dp,
        defaultHeight = 12.dp,
        viewportWidth = activityImage.viewportWidth,
        viewportHeight = activityImage.viewportHeight,
        autoMirror = activityImage.autoMirror,
        content = { _, _ -> RenderVectorGroup(group = activityImage.root) },
    )

    // Runs again whenever data changes; the coroutines it launches are cancelled when data changes
    // again or the composable leaves composition.
    LaunchedEffect(data) {
        val existingAnimations = animations.value.animations

        val recreatedAnimations = persistentListOf<Animation>().builder().run {
            data.results.forEachIndexed { index, _ ->
                val animation = existingAnimations.getOrElse(index) {
                    Animation(
                        result = 0f,
                        maxValue = data.maxValue,
                        color = inactiveColor,
                    )
                }
                add(animation)
            }
            build()
        }
        // Each bar gets two concurrent child coroutines: one moves its height toward the result
        // relative to maxValue, the other moves its color toward active or inactive.
        recreatedAnimations.forEachIndexed { index, animation ->
            val result = data.results[index]
            launch { ResultAnimation(animation, result, data.maxValue) }
            launch { ColorAnimation(animation, result, activeColor, inactiveColor) }
        }

        // Publishing the new list through the state lets the draw lambda pick up the rebuilt
        // animations on its next read.
        animations.value = BestResultsAnimations(recreatedAnimations)
    }

    // Tick labels are pairs of a position key and measured text, recomputed only when data
    // changes.
    val publishedTicks = remember(data) {
        when (data.selectedPeriod) {
            PeriodRange.Day -> {
                timeMarkers.mapIndexed { index, localTime ->
                    val tickTextMeasured = textMeasurer.measure(
                        text = localTime.formatTime(),
                        style = measureStyle,
                        maxLines = 1,
                    )
                    index to tickTextMeasured
                }
            }
            PeriodRange.Week -> {
                // One weekday label per result, using only the language of the default locale and
                // uppercased, e.g. "MON" in English.
                data.results.mapIndexed { index, result ->
                    val tickTextMeasured = textMeasurer.measure(
                        text = result.date.dayOfWeek
                            .getDisplayName(
                                TextStyle.SHORT,
                                Locale(Locale.getDefault().language)
                            )
                            .uppercase(),
                        style = measureStyle,
                        maxLines = 1
                    )
                    index to tickTextMeasured
                }
            }
            PeriodRange.Month -> {
                dayMarkers.map { day ->
                    val tickTextMeasured = textMeasurer.measure(
                        text = "$day",
                        style = measureStyle,
                        maxLines = 1
                    )
                    day to tickTextMeasured
                }
            }
            PeriodRange.Year -> {
                // Up to three ticks: the first result unless it is December, the first January,
                // and the last unless it is February, deduplicated. For results running March
                // through February this gives March and January. For January through December it
                // gives January and December.
                val indexedTicks: List<LocalDate> = listOfNotNull(
                    data.results.firstOrNull()?.date?.takeIf { it.month != Month.DECEMBER },
                    data.results.find { it.date.month == Month.JANUARY }?.date,
                    data.results.lastOrNull()?.date?.takeIf { it.month != Month.FEBRUARY },
                ).distinct()
                indexedTicks.map { date ->
                    val index = data.results.indexOfFirst { it.date == date }
                    // Start alignment at position 0 and End at 11 keep the two-line labels at the
                    // chart edges inside the canvas; every other position is centered.
                    val paragraphStyleAlign = when (index) {
                        0 -> TextAlign.Start
                        11 -> TextAlign.End
                        else -> TextAlign.Center
                    }
                    // Short month name in the default locale's language, placed above the year on
                    // a second line.
                    val month = date.month.getDisplayName(TextStyle.SHORT, Locale(Locale.getDefault().language))
                    val year = date.year.toString()
                    val tickTextMeasured = textMeasurer.measure(
                        text = "$month\n$year",
                        style = measureStyle.copy(textAlign = paragraphStyleAlign),
                        maxLines = 2
                    )
                    index to tickTextMeasured
                }
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed aspect ratio ties height to width; a 310 px wide canvas is about 144.5 px
        // tall.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.1449275f),
            onDraw = BestResultsChartDraw(
                data = data,
                maxLayout = minValueText,
                avgLayout = maxValueText,
                maxDescriptionLayout = averageValueDescription,
                avgDescriptionLayout = maxValueDescription,
                maxColor = activeColor,
                avgLineColor = averageColor,
                avgColor = averageColor,
                avgDescriptionColor = averageColor,
                goalIcon = contentPainter,
                dividerColor = extraColors.divider,
                divisionTexts = publishedTicks,
                bestResultsAnimationsState = animations,
                maxValueState = minValueAnimation,
                avgPositionState = averageLineHeightAnimation,
            )
        )
    }
}

// Part of the canvas width taken by the chart columns.
fun DrawScope.scaledWidth(): Float = size.width * 0.81935483f
