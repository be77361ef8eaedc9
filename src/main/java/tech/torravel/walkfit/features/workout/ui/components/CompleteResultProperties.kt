/*
 * Shows a finished workout's results as two rows of title-and-value cells. The first row holds
 * time, distance and steps; the second holds calories, pace and an empty slot. Each value is
 * formatted inside a remember block keyed on the inputs it reads, so the text is rebuilt only when
 * those inputs change. When isEmpty is true, distance, steps and pace show a "- -" placeholder,
 * while time and calories are still formatted from the activity. CompleteResultProperty draws
 * every cell and throws unless the ambient extra typography is a WalkExtraTypography.
 */
package tech.torravel.walkfit.features.workout.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core_android.extensions.property.formatDistance
import tech.torravel.walkfit.models.history.activities.HistoryActivity

@Composable
fun CompleteResultProperties(
    activity: HistoryActivity,
    units: Units,
    isEmpty: Boolean,
    modifier: Modifier = Modifier,
) {
    // The 16dp horizontal padding applies to both rows, so their cells share the same left and
    // right edges.
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
        ) {
            // Keyed only on the time, so the text is built again only when the duration changes.
            val time = remember(activity.time) {
                DurationUtils.formatDuration(
                    duration = activity.time,
                    roundUp = false,
                )
            }
            val context = LocalContext.current
            // isEmpty is a key, so switching it rebuilds the text. When it is false, the distance
            // is formatted from the meter value, units, context and the "#.#" pattern.
            val distance = remember(isEmpty, activity.distanceMeters, units) {
                if (isEmpty) "- -" else DistanceProperty.formatDistance(Meter(activity.distanceMeters), units, context, "#.#")
            }
            // Like distance, steps fall back to the placeholder whenever isEmpty is true.
            val steps = remember(isEmpty, activity.steps) {
                if (isEmpty) "- -" else StepsProperty.formatSteps(activity.steps)
            }
            // Each of the three cells has weight 1f, so each gets one third of the row width.
            CompleteResultProperty(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.result_time_title),
                value = time,
            )
            // Only the middle cell gets 12dp horizontal padding, which keeps its text apart from
            // the cells on either side.
            CompleteResultProperty(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                title = stringResource(id = R.string.result_distance_title),
                value = distance,
            )
            CompleteResultProperty(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.result_steps_title),
                value = steps,
            )
        }
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
        ) {
            // Calories are not replaced by the placeholder when isEmpty is true. The value is
            // rounded to a whole number, so 152.6 shows as "153".
            val calories = remember(activity.calories) {
                activity.calories.roundToInt().toString()
            }
            // Pace is derived in two steps: a speed is computed from distance and time, and that
            // speed is converted to a pace. All four inputs the result reads are listed as keys.
            val pace = remember(activity.distanceMeters, activity.time, units, isEmpty) {
                if (isEmpty) {
                    "- -"
                } else {
                    PaceProperty.formatPace(
                        pace = PedometerComputeUtils.convertSpeedToPace(
                            PedometerComputeUtils.computeSpeed(activity.distanceMeters, activity.time),
                        ),
                        units = units,
                    )
                }
            }
            CompleteResultProperty(
                modifier = Modifier.weight(1f),
                title = stringResource(id = R.string.result_calories_title),
                value = calories,
            )
            CompleteResultProperty(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
                title = stringResource(id = R.string.result_pace_title),
                value = pace,
            )
            // This spacer takes the third share of the width, so calories and pace line up with
            // time and distance in the row above.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws one cell, with the title on top and the value beneath it. Both texts are limited to a
 * single line and cut with an ellipsis when too long.
 */
@Composable
fun CompleteResultProperty(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Only the title sits inside the medium alpha provider, so the title is dimmed and the
        // value keeps full emphasis.
        MediumContentAlphaProvider {
            MaterialTheme.typography
            // The cast throws IllegalStateException when the provided extra typography is missing
            // or of another type.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                )
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.bodyMedium,
            )
        }
        MaterialTheme.typography
        // The typography is read again here because the earlier value exists only inside the alpha
        // provider's lambda.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
            )
        Text(
            text = value,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.subtitleLarge,
        )
    }
}
