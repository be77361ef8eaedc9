/*
 * Draws a statistics card for a period with three equal columns: the average for the current goal
 * type, the number of workouts, and the best day. PeriodSummaryInfo picks the title from the goal
 * type and animates the raw numbers toward their new targets. It then turns each animated frame
 * into display strings in a way that depends on the data subtype. SummaryItem draws each
 * title/value pair and crossfades them when the goal type changes. SummaryItem needs a theme that
 * provides WalkExtraTypography, so any caller, including the preview, must run inside such a
 * theme.
 */
package tech.torravel.walkfit.features.history.statistics.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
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
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core_android.extensions.property.formatDistance
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.features.history.statistics.models.PeriodSummaryData
import tech.torravel.walkfit.features.history.statistics.models.enums.GoalType
import kotlin.math.roundToInt

/**
 * Callers pass the period data, the workout count and the unit system. Only the Distance branch
 * reads units.
 */
@Composable
internal fun PeriodSummaryInfo(
    data: PeriodSummaryData,
    workoutsAmount: Int,
    units: Units,
    modifier: Modifier = Modifier,
) {
    // The surface is clipped to the theme's small shape, and the caller's modifier is applied
    // before the shape.
    Surface(modifier = modifier.withShape(MaterialTheme.shapes.small)) {
        Row(
            modifier = Modifier.padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            // This when is exhaustive over GoalType, so a new goal type will not compile until it
            // has a title string here.
            val title = when (data.goalType) {
                GoalType.Steps -> stringResource(R.string.statistics_summary_avg_steps)
                GoalType.Calories -> stringResource(R.string.statistics_summary_avg_calories)
                GoalType.Time -> stringResource(R.string.statistics_summary_avg_time)
                GoalType.Distance -> stringResource(R.string.statistics_summary_avg_distance)
            }
            // Each branch animates the average and best day from their last shown values to the
            // new targets, so changed data counts up or down. The remember keys are the animated
            // values, so the strings are rebuilt on every animation frame and reused once the
            // animation settles.
            val formatted = when (data) {
                is PeriodSummaryData.Steps -> {
                    val average by animateIntAsState(
                        targetValue = data.average,
                        label = "Steps average value animation",
                    )
                    val bestDay by animateIntAsState(
                        targetValue = data.bestDay,
                        label = "Steps best day value animation",
                    )
                    remember(average, bestDay) {
                        FormattedPeriodSummaryData(
                            average = StepsProperty.format(average),
                            bestDay = StepsProperty.format(bestDay),
                        )
                    }
                }
                is PeriodSummaryData.Calories -> {
                    // Calories are rounded before animating because animateIntAsState only takes
                    // Int targets. For example, 312.6 rounds to 313 and 312.4 rounds to 312.
                    val average by animateIntAsState(
                        targetValue = data.average.roundToInt(),
                        label = "Calories average value animation",
                    )
                    val bestDay by animateIntAsState(
                        targetValue = data.bestDay.roundToInt(),
                        label = "Calories best day value animation",
                    )
                    remember(average, bestDay) {
                        FormattedPeriodSummaryData(
                            average = average.toString(),
                            bestDay = bestDay.toString(),
                        )
                    }
                }
                is PeriodSummaryData.Time -> {
                    val context = LocalContext.current
                    // The duration is turned into minutes and then into an Int. Keying remember on
                    // data.average repeats the conversion only when the duration itself changes.
                    val average by animateIntAsState(
                        targetValue = remember(data.average) { data.average.inMinutes().toInt() },
                        label = "Time average value animation",
                    )
                    val bestDay by animateIntAsState(
                        targetValue = remember(data.bestDay) { data.bestDay.inMinutes().toInt() },
                        label = "Time best day value animation",
                    )
                    // Each animated count is passed twice to getQuantityString. The first copy
                    // chooses the plural form and the second fills the format argument, so 1 and 5
                    // minutes get their correct plural wording.
                    remember(average, bestDay, context) {
                        FormattedPeriodSummaryData(
                            average = context.resources.getQuantityString(
                                R.plurals.statistics_time_units_minutes,
                                average,
                                average,
                            ),
                            bestDay = context.resources.getQuantityString(
                                R.plurals.statistics_time_units_minutes,
                                bestDay,
                                bestDay,
                            ),
                        )
                    }
                }
                is PeriodSummaryData.Distance -> {
                    val context = LocalContext.current
                    // Distance is animated in meters as a Float and wrapped back into a Meter
                    // before formatting, so the displayed unit is chosen only at format time.
                    val average by animateFloatAsState(
                        targetValue = remember(data.average) { data.average.inMeters().toFloat() },
                        label = "Distance average value animation",
                    )
                    val bestDay by animateFloatAsState(
                        targetValue = remember(data.bestDay) { data.bestDay.inMeters().toFloat() },
                        label = "Distance best day value animation",
                    )
                    // Units is one of the keys, so switching between unit systems reformats both
                    // strings even when the animated values are not moving.
                    remember(average, bestDay, units, context) {
                        FormattedPeriodSummaryData(
                            average = Meter(average.toDouble())
                                .formatDistance(units, context, "#"),
                            bestDay = Meter(bestDay.toDouble())
                                .formatDistance(units, context, "#"),
                        )
                    }
                }
            }
            // The three items use weight(1f) so they split the row width equally whatever their
            // text length.
            SummaryItem(
                title = title,
                value = formatted.average,
                highlighted = true,
                goalType = data.goalType,
                modifier = Modifier.weight(1f),
            )
            // The workout count has its own animation, separate from the goal-type values above.
            val amount by animateIntAsState(
                targetValue = workoutsAmount,
                label = "Workouts amount animation",
            )
            // This item is not highlighted, so its value does not crossfade when the goal type
            // changes. Only the number animates.
            SummaryItem(
                title = stringResource(R.string.statistics_summary_workouts_amount),
                value = amount.toString(),
                highlighted = false,
                goalType = data.goalType,
                modifier = Modifier.weight(1f),
            )
            SummaryItem(
                title = stringResource(R.string.statistics_summary_best_day),
                value = formatted.bestDay,
                highlighted = true,
                goalType = data.goalType,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@Composable
private fun SummaryItem(
    title: String,
    value: String,
    highlighted: Boolean,
    goalType: GoalType,
    modifier: Modifier = Modifier,
) {
    // Each item stacks its title above its value and centres both across the width its weight
    // gives it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppContentAlpha {
            // The title crossfades when its string changes, which happens for the average item
            // when the goal type switches. animateContentSize spreads the size change over 200 ms.
            Crossfade(
                targetState = title,
                modifier = Modifier.animateContentSize(animationSpec = tween(durationMillis = 200)),
                label = "Summary text cross fade animation",
            ) {
                Text(
                    text = it,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // Highlighted values cross fade when the goal type changes, others keep a constant target
        Crossfade(
            targetState = if (highlighted) goalType else Unit,
            modifier = Modifier.animateContentSize(animationSpec = tween(durationMillis = 200)),
            label = "Summary value cross fade animation",
        ) {
            SideKeyEffect(it) {
                // Do nothing
            }
            // This throws IllegalStateException when the composition does not provide
            // WalkExtraTypography, because summaryValue only exists on that type.
            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                        "Check your ExtendedMaterialTheme declaration"
                )
            // maxLines = 1 keeps long formatted values on one line, so the three columns stay the
            // same height.
            Text(
                text = value,
                modifier = Modifier.padding(top = 2.dp),
                style = extraTypography.summaryValue,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

/**
 * The preview takes the data as a parameter so that each PeriodSummaryData subtype can be shown.
 */
@Composable
private fun PeriodSummaryInfoPreview(
    data: PeriodSummaryData,
) {
    // GreyTheme supplies the typography that SummaryItem requires.
    GreyTheme {
        // The workout count and the metric units are fixed here, so only the data argument changes
        // between previews.
        PeriodSummaryInfo(
            data = data,
            workoutsAmount = 5,
            units = Units.METRIC,
        )
    }
}
