/*
 * Shows a floating popup with the goal value and date of the item currently selected in the
 * statistics graph. StatisticsDailyGoalInfoPopup reads a shared State of StatisticsDailyGoalInfo,
 * turns its dailyGoal into a flow of non-null items and composes a Popup only once such an item
 * has arrived. The popup's horizontal position comes from xOffsetAnimator and its opacity from
 * showAnimator, so the caller drives movement and fading. Dismiss requests are delayed and checked
 * against lastUpdateTimestamp before onHide is called.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import tech.torravel.fitapps_compose_core.extensions.toPx
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.formatWithPattern
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * Renders a label, the formatted goal value and a date for the selected item. The label and date
 * format depend on periodRange, and the distance text depends on units. maxHeight is used only to
 * shift the popup horizontally.
 */
@Composable
internal fun StatisticsDailyGoalInfoPopup(
    periodRange: PeriodRange,
    maxHeight: Dp,
    units: Units,
    selectedDailyGoalInfoState: State<StatisticsDailyGoalInfo>,
    onHide: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // Popup is aligned to the center, so the offset is measured from the center: the animator
    // position minus half of maxHeight after toPx. For example, an animator value of 500 and
    // maxHeight.toPx() of 800 gives 500 - 400 = 100, which is 100 px right of center; toInt
    // truncates any fraction.
    val xOffset =
        (selectedDailyGoalInfoState.value.xOffsetAnimator.value - maxHeight.toPx() / 2).toInt()

    // Remembered so the same flow survives recomposition; a new flow on every recomposition would
    // restart collectAsState. filterNotNull means a dailyGoal that becomes null does not clear the
    // popup, which keeps showing the last non-null item.
    val periodItemFlow = remember {
        snapshotFlow { selectedDailyGoalInfoState.value.dailyGoal }
            .filterNotNull()
    }

    // The initial value is null, so nothing is composed until the first non-null item is
    // collected.
    periodItemFlow
        .collectAsState(null)
        .value
        ?.also { info ->
            Popup(
                alignment = Alignment.Center,
                offset = IntOffset(xOffset, 0),
                onDismissRequest = {
                    val timestamp = System.currentTimeMillis()
                    scope.launch {
                        // A tap outside the popup, such as on another item in the graph, fires
                        // this dismiss request and may also update the selection. The 200 ms wait
                        // gives that update time to write a newer lastUpdateTimestamp before the
                        // check below.
                        delay(200)
                        // Hide only if the selection was not updated after the dismiss request
                        val currentTimestamp = selectedDailyGoalInfoState.value.lastUpdateTimestamp
                        // The comparison is strict. For a dismiss at 1000 and an update at 1050,
                        // 1000 > 1050 is false, so the popup stays. Equal timestamps also keep it.
                        if (timestamp > currentTimestamp) {
                            onHide()
                        }
                    }
                },
            ) {
                MaterialTheme.colors
                // The extended theme must provide WalkExtraColors; any other instance, or none,
                // makes the cast yield null and throws during composition.
                val extraColors = LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                MaterialTheme.shapes
                val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // Opacity follows showAnimator on every recomposition. The minimum height is given
                // in sp and converted to dp, so it grows with the user's font scale.
                Surface(
                    modifier = modifier
                        .padding(horizontal = 16.dp)
                        .heightIn(min = with(LocalDensity.current) { 64.sp.toDp() })
                        .alpha(selectedDailyGoalInfoState.value.showAnimator.value),
                    shape = extraShapes.tiny,
                    color = extraColors.popupBackground,
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        MediumContentAlphaProvider {
                            // Year ranges are labelled as a total goal, and day, week and month
                            // ranges as an average goal.
                            val text = when (periodRange) {
                                PeriodRange.Year -> stringResource(R.string.total_goal_text)
                                PeriodRange.Day,
                                PeriodRange.Week,
                                PeriodRange.Month,
                                -> stringResource(R.string.average_goal_text)
                            }
                            MaterialTheme.typography
                            val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )
                            Text(
                                text = text,
                                style = extraTypography.captionLarge,
                            )
                        }
                        // The main value text is chosen by the item's subtype. Empty yields an
                        // empty string, but the label and date are still shown.
                        val text = when (val periodItem = info) {
                            is StatisticsDailyGoalPeriodItem.Steps -> pluralStringResource(
                                R.plurals.step_goal_text,
                                periodItem.steps,
                                StepsProperty.formatSteps(periodItem.steps),
                            )

                            is StatisticsDailyGoalPeriodItem.Calories -> {
                                // Keyed on calories so the string is rebuilt only when the value
                                // changes.
                                val calorieValue = remember(periodItem.calories) {
                                    periodItem.calories.toString()
                                }
                                val calorieDescription =
                                    stringResource(R.string.base_calorie_description)
                                "$calorieValue $calorieDescription"
                            }

                            is StatisticsDailyGoalPeriodItem.Distance -> {
                                // The distance is formatted with the "#" pattern, with units
                                // passed through, and cached until the distance or units change.
                                val distanceValue = remember(periodItem.distance, units) {
                                    DistanceProperty.formatDistance(
                                        periodItem.distance,
                                        units,
                                        "#",
                                    )
                                }
                                // The unit suffix is derived from the same distance and units as
                                // the number above, so the value and its unit come from one
                                // decision. forceShortFormat is false here.
                                val distancePartStringRes = remember(periodItem.distance, units) {
                                    when (
                                        DistanceProperty.distanceUnitFor(
                                            distance = periodItem.distance,
                                            units = units,
                                            forceShortFormat = false,
                                        )
                                    ) {
                                        // Each DistanceUnit maps to its own string resource; this
                                        // when has no else branch.
                                        DistanceProperty.DistanceUnit.METERS -> R.string.distance_unit_m
                                        DistanceProperty.DistanceUnit.FEET -> R.string.distance_unit_ft
                                        DistanceProperty.DistanceUnit.KILOMETERS -> R.string.distance_unit_km
                                        DistanceProperty.DistanceUnit.MILES -> R.string.distance_unit_mi
                                    }
                                }
                                val distanceDescription =
                                    stringResource(id = distancePartStringRes)
                                "$distanceValue $distanceDescription"
                            }

                            is StatisticsDailyGoalPeriodItem.Time -> {
                                // toLong(DurationUnit.MINUTES) drops partial minutes, so 90
                                // seconds becomes 1 minute and 59 seconds becomes 0. The result is
                                // then narrowed to Int for the plural lookup.
                                val minutes = remember(periodItem.time) {
                                    periodItem.time.toLong(DurationUnit.MINUTES).toInt()
                                }
                                // The minute count serves both as the plural quantity and as the
                                // format argument.
                                pluralStringResource(
                                    R.plurals.base_calorie_duration_template,
                                    minutes,
                                    minutes,
                                )
                            }

                            is StatisticsDailyGoalPeriodItem.Empty -> ""
                        }
                        MaterialTheme.typography
                        // The same WalkExtraTypography requirement as the label above; missing it
                        // throws.
                        val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )
                        // The value uses subtitleLarge, which sets it apart from the captionLarge
                        // label and date.
                        Text(
                            text = text,
                            style = extraTypography.subtitleLarge,
                        )
                        MediumContentAlphaProvider {
                            // Year ranges show month and year only, for example "Mar 2024", and
                            // the other ranges show a full day such as "05 Mar 2024". The text is
                            // cached until the date or range changes.
                            val dateText = remember(info.date, periodRange) {
                                when (periodRange) {
                                    PeriodRange.Year -> info.date.formatWithPattern("MMM yyyy")
                                    PeriodRange.Day,
                                    PeriodRange.Week,
                                    PeriodRange.Month,
                                    -> info.date.formatWithPattern("dd MMM yyyy")
                                }
                            }
                            MaterialTheme.typography
                            // The date repeats the typography lookup inside this provider block
                            // and throws in the same way if WalkExtraTypography is absent.
                            val dateTypography = LocalExtraTypography.current as? WalkExtraTypography
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                )
                            Text(
                                text = dateText,
                                style = dateTypography.captionLarge
                            )
                        }
                    }
                }
            }
        }

}
