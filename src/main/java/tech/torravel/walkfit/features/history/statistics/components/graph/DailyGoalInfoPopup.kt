/*
 * Shows a floating card over a statistics graph with the value and date of the selected daily-goal
 * point. Everything is read from one shared State<StatisticsDailyGoalInfo>: its animated x offset
 * places the card, its show animator drives the card's alpha, its dailyGoal chooses the text, and
 * its lastUpdateTimestamp decides whether a dismiss request still applies. Dismissal is delayed,
 * and onHide runs only if the selection was not updated after the request. Nothing is composed
 * until a non-null daily goal has been seen.
 */
package tech.torravel.walkfit.features.history.statistics.components.graph

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import tech.torravel.fitapps_compose_core.extensions.toPx
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.extention.format
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalInfo
import tech.torravel.walkfit.features.history.statistics.models.StatisticsDailyGoalPeriodItem
import tech.torravel.walkfit.features.history.statistics.models.enums.PeriodRange

/**
 * Reads the state's animator values directly during composition, so the popup recomposes on every
 * animation frame that moves or fades it; width is taken in dp-like units and converted with toPx
 * before halving.
 */
@Composable
fun StatisticsDailyGoalInfoPopup(
    periodRange: PeriodRange,
    width: Float,
    units: Units,
    selectedDailyGoalInfoState: State<StatisticsDailyGoalInfo>,
    onHide: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Scope is tied to this composition, so a pending debounced hide is cancelled if the popup
    // leaves composition before the delay ends.
    val scope = rememberCoroutineScope()
    // Horizontal offset that centres the popup on the selected position
    val offsetX = (selectedDailyGoalInfoState.value.xOffsetAnimator.animatable.offset.value
        - width.toPx() / 2f).toInt()

    // The flow is built once and skips nulls, so after a goal has appeared, a later null keeps the
    // last goal on screen instead of blanking the card. Before the first non-null goal the initial
    // null hits the early return, and not even the Popup is composed.
    val dailyGoal = remember {
        snapshotFlow { selectedDailyGoalInfoState.value.dailyGoal }.filterNotNull()
    }
        .collectAsState(initial = null)
        .value
        ?: return

    // Centred in its parent, then moved sideways by offsetX; the vertical offset stays zero.
    Popup(
        alignment = Alignment.Center,
        offset = IntOffset(offsetX, 0),
        onDismissRequest = {
            val requestTime = System.currentTimeMillis()
            scope.launch {
                // The request time is captured before this delay, so a selection made during the
                // 200 ms is still compared against the original request moment.
                delay(200) // Debouncing hiding popup
                // Hides only if the request is newer than the last selection update. For example,
                // a request at 1000 against an update stamped 1100 gives 1000 > 1100 false, so the
                // popup stays.
                if (requestTime > selectedDailyGoalInfoState.value.lastUpdateTimestamp) {
                    onHide()
                }
            }
        }
    ) {
        // Throws unless the surrounding theme supplies the Walk-specific colors; the shapes and
        // typography lookups below have the same requirement.
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The height comes from 64.sp converted to dp, so it grows with the user's font scale. The
        // alpha follows the show animator's current value, which fades the card in and out.
        Surface(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .height(with(LocalDensity.current) { 64.sp.toDp() })
                .alpha(selectedDailyGoalInfoState.value.showAnimator.animatable.offset.value),
            shape = extraShapes.popup,
            color = extraColors.surface
        ) {
            Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
                // The caption reads "total" for Day, Week and Month, and "daily average" for Year.
                // The when is exhaustive over PeriodRange, so adding a range forces a choice here.
                AppContentAlpha {
                    Text(
                        text = when (periodRange) {
                            PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> stringResource(R.string.statistics_daily_goal_info_total)
                            PeriodRange.Year -> stringResource(R.string.statistics_daily_goal_info_daily_average)
                        },
                        style = (LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )).subtitle
                    )
                }
                // The main value line is chosen by the goal's variant; Empty yields an empty
                // string, which keeps the card's layout while showing no value.
                Text(
                    text = when (dailyGoal) {
                        is StatisticsDailyGoalPeriodItem.Steps -> pluralStringResource(
                            R.plurals.statistics_steps_units,
                            dailyGoal.steps,
                            StepsProperty.format(dailyGoal.steps)
                        )
                        is StatisticsDailyGoalPeriodItem.Distance -> {
                            // Formatted with pattern "#" and cached per distance and units. The
                            // unit label beside it comes from getDistanceUnit with the same
                            // inputs, mapped onto one of four unit strings.
                            remember(dailyGoal.distance, units) {
                                DistanceProperty.format(dailyGoal.distance, units, "#")
                            } + " " + stringResource(
                                remember(dailyGoal.distance, units) {
                                    when (DistanceProperty.getDistanceUnit(dailyGoal.distance, units, false)) {
                                        DistanceProperty.DistanceUnit.FEET -> R.string.statistics_distance_units_feet
                                        DistanceProperty.DistanceUnit.MILES -> R.string.statistics_distance_units_miles
                                        DistanceProperty.DistanceUnit.METERS -> R.string.statistics_distance_units_meter
                                        DistanceProperty.DistanceUnit.KILOMETERS -> R.string.statistics_distance_units_kilometer
                                    }
                                }
                            )
                        }
                        is StatisticsDailyGoalPeriodItem.Time -> remember(dailyGoal.time) { dailyGoal.time.toMinutes().toInt() }
                            .let {
                                // The same whole-minute count picks the plural form and is the
                                // number shown.
                                pluralStringResource(
                                    R.plurals.statistics_time_units_minutes,
                                    it,
                                    it
                                )
                            }
                        is StatisticsDailyGoalPeriodItem.Calories -> {
                            // The raw calorie value is shown as text and joined to the unit label
                            // with a single space.
                            val calories = remember(dailyGoal.calories) { dailyGoal.calories.toString() }
                            stringResource(R.string.statistics_calories_units)
                            calories + " " + stringResource(R.string.statistics_calories_units)
                        }
                        is StatisticsDailyGoalPeriodItem.Empty -> ""
                    },
                    style = (LocalExtraTypography.current as? WalkExtraTypography
                        ?: throw IllegalStateException(
                            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )).value
                )
                // The date line is dimmed like the caption and cached per date and period range.
                AppContentAlpha {
                    Text(
                        text = remember(dailyGoal.date, periodRange) {
                            dailyGoal.date.format(
                                when (periodRange) {
                                    // Year points stand for a month, so only month and year are
                                    // shown; the other ranges show the full day.
                                    PeriodRange.Year -> "MMM yyyy"
                                    PeriodRange.Day, PeriodRange.Week, PeriodRange.Month -> "dd MMM yyyy"
                                }
                            )
                        },
                        style = (LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )).subtitle
                    )
                }
            }
        }
    }
}
