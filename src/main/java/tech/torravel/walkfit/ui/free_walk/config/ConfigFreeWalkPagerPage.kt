/*
 * Renders the goal picker for one pager page: the page index picks a GoalType from goalTypes, and
 * a when branch builds a one- or two-column value picker with fixed items, a localized unit
 * postfix and a change handler built from onValueChange. The selected values are read from
 * ConfigFreeWalkState and picks leave only through onValueChange, so the picker moves only once
 * the caller feeds back an updated state. Postfix styling depends on WalkExtraTypography being
 * provided through LocalExtraTypography.
 */
package tech.torravel.walkfit.ui.free_walk.config

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlin.math.floor
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toImmutableList
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.pickers.OneValuePicker
import tech.torravel.walkfit.components_compose.pickers.TwoValuePicker
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.enums.Units
import tech.torravel.walkfit.models.history.activities.enums.GoalType
import tech.torravel.walkfit.ui.free_walk.config.model.ConfigFreeWalkState

// Content of one pager page: a picker for the goal of that page's goal type.
internal class ConfigFreeWalkPagerPage(
    private val goalTypes: PersistentList<GoalType>,
    private val state: ConfigFreeWalkState,
    private val onValueChange: (Any) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // page must be below goalTypes.size, or the list lookup throws IndexOutOfBoundsException.
        val goalType = goalTypes[page]

        // Goal types without a branch fall to else and leave the page empty.
        when (goalType) {
            GoalType.STEPS -> {
                val modifier = Modifier.fillMaxWidth()
                // Yields 1000, 2000 … 20000, twenty values; remember with no key builds the list
                // once for this composition slot.
                val items = remember { (1000..20000 step 1000).toImmutableList() }
                val postfix = ValuePickerPostfix(
                    stringResource(id = R.string.units_steps),
                    walkExtraTypography().valuePickerPostfix,
                )
                // Keyed on onValueChange, so a new handler is created only when the callback
                // itself changes and the picker otherwise keeps the same instance.
                val onChange = remember(onValueChange) { StepGoalChanged(onValueChange) }
                OneValuePicker(items, state.stepGoal, onChange, modifier, postfix)
            }

            GoalType.CALORIES -> {
                val modifier = Modifier.fillMaxWidth()
                val caloriesGoal = state.caloriesGoal
                // Yields 50, 100 … 1500, thirty values.
                val items = remember { (50..1500 step 50).toImmutableList() }
                val postfix = ValuePickerPostfix(
                    stringResource(id = R.string.free_walk_tracker_config_calories),
                    walkExtraTypography().valuePickerPostfix,
                )
                val onChange = remember(onValueChange) { CaloriesGoalChanged(onValueChange) }
                OneValuePicker(items, caloriesGoal, onChange, modifier, postfix)
            }

            GoalType.DISTANCE -> {
                val modifier = Modifier.fillMaxWidth()
                // Yields 0.5, 1.0 … 10.0, one step per half unit.
                val items = remember { List(20) { (it + 1).toFloat() / 2f }.toImmutableList() }
                val distanceGoal = state.distanceGoal
                // The postfix label follows state.units, while the item values stay the same for
                // miles and kilometres.
                val postfix = ValuePickerPostfix(
                    stringResource(
                        id = when (state.units) {
                            Units.IMPERIAL -> R.string.units_imperial_miles
                            Units.METRIC -> R.string.units_metric_km
                        }
                    ),
                    walkExtraTypography().valuePickerPostfix,
                )
                val onChange = remember(onValueChange) { DistanceGoalChanged(onValueChange) }
                OneValuePicker(items, distanceGoal, onChange, modifier, postfix)
            }

            GoalType.TIME -> {
                // Whole hours of timeGoal, in minutes: 135 gives floor(2.25) = 2. This is
                // recomputed only when timeGoal changes and keys the minute list below.
                val hours = remember(state.timeGoal) {
                    floor(state.timeGoal / 60f).toLong()
                }

                val modifier = Modifier.fillMaxWidth()
                val hourItems = remember { (0L..4L).toImmutableList() }
                val initialHours = floor(state.timeGoal / 60f).toLong()

                // With 0 hours the zero minute value is dropped, with 4 hours only zero is left.
                val minutes = remember(hours) {
                    // Descending 50 down to 0, fifty-one values; with 0 hours the list is 50 … 1,
                    // and with 4 hours it is just 0.
                    val allMinutes = (0L..50L).reversed().map { it }
                    when (hours.toInt()) {
                        0 -> allMinutes.subList(0, allMinutes.size - 1)
                        4 -> allMinutes.subList(allMinutes.size - 1, allMinutes.size)
                        else -> allMinutes
                    }.toImmutableList()
                }

                // The remainder past whole hours: 135 gives 15.
                val mins = state.timeGoal % 60

                val postfix1 = ValuePickerPostfix(
                    stringResource(id = R.string.units_hour),
                    walkExtraTypography().valuePickerPostfix,
                )
                val postfix2 = ValuePickerPostfix(
                    stringResource(id = R.string.units_min),
                    walkExtraTypography().valuePickerPostfix,
                )
                val onChange = remember(onValueChange) { TimeGoalChanged(onValueChange) }
                // Hours column 0 to 4 next to the minute column, each with its own postfix.
                TwoValuePicker(
                    hourItems,
                    initialHours,
                    minutes,
                    mins,
                    onChange,
                    modifier,
                    postfix1,
                    postfix2,
                )
            }

            else -> Unit
        }
    }
}

/**
 * Throws IllegalStateException when LocalExtraTypography holds nothing or an instance that isn't
 * WalkExtraTypography.
 */
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
