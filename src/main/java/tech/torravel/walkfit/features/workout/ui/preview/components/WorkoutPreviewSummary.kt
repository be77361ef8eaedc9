/*
 * Renders a workout preview's summary as a row of equal-width label and value columns.
 * WorkoutPreviewSummary turns each variant of WorkoutPreviewSummaryData into a list of
 * GoalType-to-text pairs, using the composable formatters at the bottom for durations, calories
 * and distances, then draws each pair with Label. The formatters read LocalContext for unit
 * strings and remember their text keyed by their input, so they must run inside composition. Label
 * takes its text styles from walkExtraTypography, which needs a WalkExtraTypography provided
 * through LocalExtraTypography.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Distance
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.CaloriesProperty
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData
import tech.torravel.walkfit.models.history.activities.enums.GoalType

@Composable
fun WorkoutPreviewSummary(
    data: WorkoutPreviewSummaryData,
    modifier: Modifier = Modifier,
) {
    // Each Label gets weight 1f, so the columns split the row width, minus the 16 dp gaps,
    // equally.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 0.dp)
    ) {
        // Indoor shows time, calories and steps, while Outdoor and OldSummary show calories,
        // distance and time; the order of each list is the left-to-right order of the columns.
        val goalObjectives = when (data) {
            is WorkoutPreviewSummaryData.Indoor -> {
                val time = data.time.formatDuration()
                val calories = remember(data.calories) { CaloriesProperty.formatCalories(data.calories) }
                // The step count is marked as approximate with a leading tilde.
                val steps = remember(data.steps) { "~${StepsProperty.formatSteps(data.steps)}" }
                // Keyed on the formatted strings, so the list is rebuilt only when some displayed
                // text changes.
                remember(time, calories, steps) {
                    persistentListOf(
                        GoalType.TIME to time,
                        GoalType.CALORIES to calories,
                        GoalType.STEPS to steps,
                    )
                }
            }
            is WorkoutPreviewSummaryData.Outdoor -> {
                val distance = data.distance.formatDistance(data.units)
                val calories = data.calories.formatCalories()
                val time = data.time.formatDuration()
                remember(distance, calories, time) {
                    persistentListOf(
                        GoalType.CALORIES to calories,
                        GoalType.DISTANCE to distance,
                        GoalType.TIME to time,
                    )
                }
            }
            is WorkoutPreviewSummaryData.OldSummary -> {
                // A null distance is shown as zero meters rather than leaving the distance column
                // blank.
                val distance = (data.distance ?: Meter(0.0)).formatDistance(data.units)
                val calories = data.calories.formatCalories()
                val time = data.time.formatDuration()
                remember(distance, calories, time) {
                    persistentListOf(
                        GoalType.CALORIES to calories,
                        GoalType.DISTANCE to distance,
                        GoalType.TIME to time,
                    )
                }
            }
        } ?: remember {
            persistentListOf(
                GoalType.CALORIES to "",
                GoalType.DISTANCE to "",
                GoalType.TIME to "",
            )
        }

        goalObjectives.forEach { goalObjective ->
            val labelResId = when (goalObjective.first) {
                // Each GoalType maps to a fixed string resource id for its column heading; the
                // when has no else branch, so any GoalType value added later must also get a case
                // here or this stops compiling.
                GoalType.STEPS -> 2132019314
                GoalType.CALORIES -> 2132019312
                GoalType.DISTANCE -> 2132019313
                GoalType.TIME -> 2132019315
            }
            Label(
                label = stringResource(id = labelResId),
                value = goalObjective.second,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun Label(label: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier, Arrangement.Top, Alignment.Start) {
        MediumContentAlphaProvider {
            // The heading is dimmed by MediumContentAlphaProvider, while the value below keeps
            // full emphasis; both texts are limited to one line.
            Text(text = label, maxLines = 1, style = walkExtraTypography().bodyMedium)
        }
        Text(text = value, maxLines = 1, style = walkExtraTypography().titleSmall)
    }
}

/**
 * Throws IllegalStateException when the current extra typography is missing or is of another type,
 * instead of falling back to some default style.
 */
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

@Composable
fun Duration.formatDuration(): String {
    val context = LocalContext.current
    // Rounds to the nearest whole minute
    val minutes = (toDouble(DurationUnit.SECONDS) / 60.0)
        .roundToInt()
        .toDuration(DurationUnit.MINUTES)
        .toDouble(DurationUnit.MINUTES)
        .toInt()

    // The text is remembered per minute count, so durations that round to the same minute reuse
    // one string; for example, 150 seconds gives 2.5, which roundToInt turns into 3.
    return remember(minutes) { "$minutes ${context.getString(R.string.workout_plan_duration_min)}" }
}

@Composable
fun Int.formatCalories(): String {
    val context = LocalContext.current

    // Remembered per calorie value; for example, 250 becomes 250 followed by the kcal unit string.
    return remember(this) { "$this ${context.getString(R.string.workout_stat_kcal)}" }
}

@Composable
fun Distance.formatDistance(units: Units): String {
    // Converting to Float means the remember keys below compare a single-precision meter count.
    val meters = inMeters().toFloat()
    val value = remember(meters) { Meter(meters.toDouble()) }
    val context = LocalContext.current

    // Recomputed only when the meter value or the unit system changes; the number is formatted
    // with the pattern "#.#", and the unit that distanceUnitFor picks for the same value is mapped
    // to its string resource.
    return remember(meters, units) {
        val formatted = DistanceProperty.formatDistance(value, units, "#.#")
        val unit = DistanceProperty.distanceUnitFor(value, units, forceShortFormat = false)
        val unitResId = when (unit) {
            DistanceProperty.DistanceUnit.METERS -> R.string.settings_system_general_units_unit_m
            DistanceProperty.DistanceUnit.FEET -> R.string.settings_system_general_units_unit_ft
            DistanceProperty.DistanceUnit.KILOMETERS -> R.string.settings_system_general_units_unit_km
            DistanceProperty.DistanceUnit.MILES -> R.string.settings_system_general_units_unit_miles
        }
        "$formatted ${context.getString(unitResId)}"
    }
}
