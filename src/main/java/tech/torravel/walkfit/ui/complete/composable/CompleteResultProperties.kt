/*
 * Shows a finished activity's results in two rows of three equal-width cells: duration, distance
 * and steps on top, and calories, pace and an empty cell below. Each cell is drawn by
 * CompleteResultProperty as a title above a value. Each value is formatted inside a remember block
 * keyed on the inputs it reads, so it is formatted again only when those inputs change. When
 * noData is true, distance, steps and pace show "- -", while duration and calories still show the
 * activity's own figures.
 */
package tech.torravel.walkfit.ui.complete.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.fitapps_pedometer.utils.PedometerComputeUtils
import tech.torravel.walkfit.components_compose.theme.ProvideAppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.ui.widgets.property.PropertyType

@Composable
fun CompleteResultPropertiesSection(
    activity: HistoryActivity,
    units: Units,
    noData: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Duration is not keyed on noData, so it is formatted from activity.duration even when
            // the other cells show the placeholder.
            val durationValue = remember(activity.duration) { DurationUtils.formatDuration(activity.duration) }
            // The context is read here because the remember calculation lambda is not composable
            // and cannot read LocalContext.current itself.
            val context = LocalContext.current
            // Units is part of the key, so switching the unit system formats the distance again
            // even when the distance itself is unchanged.
            val distanceValue = remember(noData, activity.distance, units) {
                if (noData) {
                    "- -"
                } else {
                    PropertyType.DISTANCE.format(
                        context = context,
                        value = activity.distance,
                        units = units,
                    )
                }
            }
            val stepsValue = remember(noData, activity.steps) {
                if (noData) {
                    "- -"
                } else StepsProperty.format(activity.steps)
            }
            CompleteResultProperty(
                title = stringResource(id = R.string.property_duration_title),
                value = durationValue,
                modifier = Modifier.weight(1f)
            )
            // The 12dp horizontal padding on the middle cell gives a gap on each side between it
            // and its neighbours, while all three cells keep equal weight.
            CompleteResultProperty(
                title = stringResource(id = R.string.property_distance_title),
                value = distanceValue,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
            )
            CompleteResultProperty(
                title = stringResource(id = R.string.property_steps_title),
                value = stepsValue,
                modifier = Modifier.weight(1f)
            )
        }
        Row(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Calories ignore noData, so this cell never shows the placeholder.
            val caloriesValue = remember(activity.calories) {
                PropertyType.CALORIES.formatValue(value = activity.calories)
            }
            // This is keyed on distance, duration, units and noData, because pace depends on all
            // of them.
            val paceValue = remember(activity.distance, activity.duration, units, noData) {
                if (noData) {
                    "- -"
                } else {
                    // The duration is stored in milliseconds and is converted to seconds before
                    // the speed is computed, so 600000 ms is passed as 600.
                    val speed = PedometerComputeUtils.computeSpeed(activity.distance, Millis.toSeconds(activity.duration))
                    // Pace is derived from the computed speed, not directly from distance and
                    // time, and then PaceProperty formats it for the given units.
                    val pace = PedometerComputeUtils.computePace(speed)
                    PaceProperty.format(pace = pace, units = units)
                }
            }
            CompleteResultProperty(
                title = stringResource(id = R.string.property_calories_title),
                value = caloriesValue,
                modifier = Modifier.weight(1f)
            )
            CompleteResultProperty(
                title = stringResource(id = R.string.property_pace_title),
                value = paceValue,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 12.dp),
            )
            // The weighted spacer fills the third slot, so calories and pace sit in the same
            // columns as duration and distance above them.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
fun CompleteResultProperty(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // SpaceEvenly spreads any extra height given by the parent evenly around the title and the
    // value.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Only the title is inside ProvideAppContentAlpha; the value text below is outside it and
        // does not receive that content alpha.
        ProvideAppContentAlpha {
            // The extra typography in scope must be a WalkExtraTypography; any other instance
            // fails the safe cast, and composition throws IllegalStateException.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = title,
                style = titleTypography.propertyTitle,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
        // The lookup is repeated because the title's typography value only exists inside the
        // ProvideAppContentAlpha lambda above.
        val valueTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = value,
            style = valueTypography.propertyValue,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
