/*
 * Shows a workout preview summary as a row of three equal-width columns: calories, distance and
 * time. WorkoutPreviewSummary animates each number from its previous value to the new one through
 * one shared transition. It then formats the numbers with unit strings and passes each heading and
 * value pair to Label. Label styles its text with the extra typography provided by the theme. That
 * typography must be a WalkExtraTypography, or composition throws.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.DistanceProperty.DistanceUnit
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData

/**
 * Null data renders empty calories and time values. A missing distance (whole data or only its
 * distance) renders the dash placeholder.
 */
@Composable
fun WorkoutPreviewSummary(
    data: WorkoutPreviewSummaryData?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val context = LocalContext.current

        val formattedDistance: String
        val formattedCalories: String
        val formattedTime: String

        // No transition is created for null data, so no animation runs until data first arrives.
        if (data == null) {
            formattedDistance = ""
            formattedCalories = ""
            formattedTime = ""
        } else {
            // The transition targets the whole data object, so a new instance restarts all three
            // animations together. For example, calories changing from 200 to 300 pass through
            // intermediate integers before settling.
            val transition = updateTransition(data, label = "update summary")

            // A null distance animates toward 0f. That value is never displayed, because the
            // distance label falls back to the placeholder.
            val distance = transition.animateFloat { it.distance?.meters?.toFloat() ?: 0f }.value

            val calories = transition.animateInt { it.calories }.value

            // Minutes are truncated by toInt, so 12.9 minutes would show as 12.
            val time = transition.animateInt { it.time.minutes.toInt() }.value

            // A new Meter is built each time the animated distance changes, which happens on every
            // animation frame.
            val formatDistance = remember(distance) { Meter(distance.toDouble()) }
            val units = data.units
            // Keyed on both distance and units, so switching unit systems reformats the text even
            // when the distance is unchanged. The value is formatted with "#.#" and paired with
            // the resource string for the unit that DistanceProperty.getUnit selects.
            formattedDistance = remember(distance, units) {
                val distanceValue = DistanceProperty.formatValue(formatDistance, units, "#.#")
                val formatUnit = when (DistanceProperty.getUnit(formatDistance, units, false)) {
                    DistanceUnit.KILOMETERS -> R.string.units_metric_km
                    DistanceUnit.MILES -> R.string.units_imperial_miles
                    DistanceUnit.METERS -> R.string.units_metric_meter
                    DistanceUnit.FEET -> R.string.units_imperial_foot
                }
                distanceValue + " " + context.getString(formatUnit)
            }
            // Calories and time are cached only by their animated number. The unit suffix is read
            // from context when the number changes.
            formattedCalories = remember(calories) { "$calories ${context.getString(R.string.units_cal)}" }
            formattedTime = remember(time) { "$time ${context.getString(R.string.units_min)}" }
        }

        Label(
            text = stringResource(id = R.string.workout_preview_summary_calories),
            label = formattedCalories,
            modifier = Modifier.weight(1f)
        )

        // A missing distance is shown as a dash placeholder
        Label(
            text = stringResource(id = R.string.workout_preview_summary_distance),
            label = data?.distance?.let { formattedDistance } ?: "- -",
            modifier = Modifier.weight(1f)
        )

        Label(
            text = stringResource(id = R.string.workout_preview_summary_time),
            label = formattedTime,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Stacks a one-line heading above a one-line value. Both text styles come from
 * walkExtraTypography, which must be provided by the enclosing theme.
 */
@Composable
private fun Label(
    text: String,
    label: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Only the heading is wrapped in AppContentAlpha; the value is drawn outside it.
        AppContentAlpha {
            Text(text = text, maxLines = 1, style = walkExtraTypography().labelStyle)
        }
        Text(text = label, maxLines = 1, style = walkExtraTypography().valueStyle)
    }
}

// The provided extra typography must be the app's own WalkExtraTypography
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/**
 * Shows the null-data state: blank calories and time, with the dash placeholder for distance.
 */
@Suppress("unused")
@Preview(showBackground = true)
@Composable
private fun WorkoutPreviewSummaryPreview() {
    ThemedSurface {
        WorkoutPreviewSummary(
            data = null
        )
    }
}

/**
 * Shows a single Label with fixed sample text and padding.
 */
@Preview(showBackground = true)
@Composable
private fun LabelPreview() {
    ThemedSurface {
        Label(
            text = "Calories",
            label = "230",
            modifier = Modifier.padding(10.dp)
        )
    }
}
