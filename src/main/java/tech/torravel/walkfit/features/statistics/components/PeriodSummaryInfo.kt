/*
 * Shows a card that summarises a statistics period in three equal-width columns: the average, the
 * workouts count and the best day for the current goal type. PeriodSummaryInfo picks a caption
 * from data.goalType. For the concrete PeriodSummaryData subtype, it animates the numeric average
 * and best-day values and formats each animated frame into a FormattedPeriodSummaryData pair of
 * strings. SummaryItem shows those strings, fading the caption when it changes and, for the
 * animated columns, fading the value when the goal type changes. SummaryItem needs a
 * WalkExtraTypography from LocalExtraTypography and throws without one.
 */
package tech.torravel.walkfit.features.statistics.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core_android.extensions.property.formatDistance
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

/**
 * workoutsAmount comes in apart from data, so it is animated separately; units only affects the
 * Distance branch, where it picks the distance formatting.
 */
@Composable
fun PeriodSummaryInfo(
    data: PeriodSummaryData,
    workoutsAmount: Int,
    units: Units,
    modifier: Modifier = Modifier,
) {
    Surface(
        modifier = modifier.applyShadow(shape = MaterialTheme.shapes.small),
    ) {
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The caption depends only on the goal type, so switching goal type changes this
            // string and starts the caption crossfade in SummaryItem.
            val exerciseTypeTitle = when (data.goalType) {
                GoalType.Steps -> stringResource(R.string.steps_counter_repeat_mode_period_tab)
                GoalType.Calories -> stringResource(R.string.calories_repeat_mode_period_tab)
                GoalType.Time -> stringResource(R.string.active_minutes_repeat_mode_period_tab)
                GoalType.Distance -> stringResource(R.string.distance_repeat_mode_period_tab)
            }

            // Each branch holds its own animate*AsState calls. Such an animation starts at its
            // first target value, so when data switches to another subtype the new numbers appear
            // without counting up. Only changes within the same subtype animate.
            val summaryInfoValue = when (data) {
                is PeriodSummaryData.Steps -> {
                    val animatedAverage by animateIntAsState(
                        targetValue = data.average,
                        label = "Steps average value animation",
                    )
                    val animatedBestDaySteps by animateIntAsState(
                        targetValue = data.bestDay,
                        label = "Steps best day value animation",
                    )
                    // Keyed on the animated values, the formatted strings are rebuilt once for
                    // each distinct animated number rather than on every recomposition.
                    remember(animatedAverage, animatedBestDaySteps) {
                        FormattedPeriodSummaryData(
                            average = StepsProperty.formatSteps(animatedAverage),
                            bestDay = StepsProperty.formatSteps(animatedBestDaySteps),
                        )
                    }
                }

                is PeriodSummaryData.Calories -> {
                    // Calories are rounded to the nearest Int before animating, for example 152.6
                    // becomes 153. They are shown with plain toString, without the steps
                    // formatter.
                    val animatedAverage by animateIntAsState(
                        targetValue = data.average.roundToInt(),
                        label = "Calories average value animation",
                    )
                    val animatedBestDaySteps by animateIntAsState(
                        targetValue = data.bestDay.roundToInt(),
                        label = "Calories best day value animation",
                    )
                    remember(animatedAverage, animatedBestDaySteps) {
                        FormattedPeriodSummaryData(
                            average = animatedAverage.toString(),
                            bestDay = animatedBestDaySteps.toString()
                        )
                    }
                }

                is PeriodSummaryData.Time -> {
                    val context = LocalContext.current
                    // Converting to whole minutes truncates, for example 90 seconds gives 1.5
                    // minutes and then 1. Remembering on data.average skips the conversion when
                    // the duration is unchanged.
                    val averageMinutes = remember(data.average) { data.average.toDouble(DurationUnit.MINUTES).toInt() }
                    val animatedAverage by animateIntAsState(
                        targetValue = averageMinutes,
                        label = "Time average value animation",
                    )
                    val bestDayMinutes = remember(data.bestDay) { data.bestDay.toDouble(DurationUnit.MINUTES).toInt() }
                    val animatedBestDaySteps by animateIntAsState(
                        targetValue = bestDayMinutes,
                        label = "Time best day value animation",
                    )
                    // The animated count chooses the plural form and also fills the placeholder,
                    // so the wording follows the number shown during the animation. context is a
                    // key because LocalContext can change.
                    remember(animatedAverage, animatedBestDaySteps, context) {
                        FormattedPeriodSummaryData(
                            average = context.resources.getQuantityString(
                                R.plurals.minutes,
                                animatedAverage,
                                animatedAverage,
                            ),
                            bestDay = context.resources.getQuantityString(
                                R.plurals.minutes,
                                animatedBestDaySteps,
                                animatedBestDaySteps,
                            )
                        )
                    }
                }

                is PeriodSummaryData.Distance -> {
                    val context = LocalContext.current
                    // Distances animate as Float meters and go back to Meter(Double) only for
                    // formatting, so values pass through Float precision.
                    val averageMeters = remember(data.average) { data.average.inMeters().toFloat() }
                    val animatedAverage by animateFloatAsState(
                        targetValue = averageMeters,
                        label = "Distance average value animation",
                    )
                    val bestDayMeter = remember(data.bestDay) { data.bestDay.inMeters().toFloat() }
                    val animatedBestDayMeter by animateFloatAsState(
                        targetValue = bestDayMeter,
                        label = "Distance best day value animation",
                    )
                    // units is a key, so switching the unit system reformats both strings even
                    // when the distances have not changed.
                    remember(animatedAverage, animatedBestDayMeter, units, context) {
                        FormattedPeriodSummaryData(
                            average = DistanceProperty.formatDistance(Meter(animatedAverage.toDouble()), units, context, "#"),
                            bestDay = DistanceProperty.formatDistance(Meter(animatedBestDayMeter.toDouble()), units, context, "#"),
                        )
                    }
                }
            }

            // animated = true makes this value fade whenever the goal type changes, matching the
            // caption change.
            SummaryItem(
                title = exerciseTypeTitle,
                value = summaryInfoValue.average,
                animated = true,
                goalType = data.goalType,
                modifier = Modifier.weight(1f),
            )

            // The workouts count still counts up through its own animation. Because animated =
            // false, its text does not fade when the goal type changes, since the count does not
            // depend on it.
            val animatedWorkoutsAmount by animateIntAsState(workoutsAmount, label = "Workouts amount animation")
            SummaryItem(
                title = stringResource(R.string.statistics_screen_workouts),
                value = animatedWorkoutsAmount.toString(),
                animated = false,
                goalType = data.goalType,
                modifier = Modifier.weight(1f),
            )

            SummaryItem(
                title = stringResource(R.string.statistics_screen_best),
                value = summaryInfoValue.bestDay,
                animated = true,
                goalType = data.goalType,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Stacks a caption over a single-line value, centred. modifier carries the row weight given by the
 * caller.
 */
@Composable
private fun SummaryItem(
    title: String,
    value: String,
    animated: Boolean,
    goalType: GoalType,
    modifier: Modifier
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        MediumContentAlphaProvider {
            // Keyed on the caption string, so the fade runs only when the text actually differs.
            Crossfade(title, label = "Summary text cross fade animation") {
                Text(
                    text = it,
                    style = MaterialTheme.typography.caption,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // Non-animated items pass Unit, which never changes, so they never fade. Animated items
        // fade whenever goalType differs from the last value.
        Crossfade(
            targetState = if (animated) goalType else Unit,
            label = "Summary value cross fade animation",
        ) { type ->
            SideKeyEffect(type) {}

            MaterialTheme.typography
            // A theme that provides a different ExtraTypography type, or none of the expected
            // type, ends in an IllegalStateException here on first composition.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )

            // maxLines = 1 keeps long formatted values on one line within the column's third of
            // the row instead of wrapping.
            Text(
                text = value,
                modifier = Modifier.padding(top = 2.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = extraTypography.titleMedium,
            )
        }
    }
}
