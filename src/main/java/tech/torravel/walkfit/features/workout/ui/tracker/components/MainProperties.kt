/*
 * Lays out six workout metrics in two rows of three cells, and each cell shows a title above a
 * value. MainMetricsPanel formats the values from the tracker state and passes plain title and
 * value strings to MainProperty. MainProperty styles both texts with the typography returned by
 * walkExtraTypography. That lookup throws when the theme's extra typography is not a
 * WalkExtraTypography, so these composables must run inside a theme that provides one.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.PaceProperty
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.features.workout.ui.tracker.model.WorkoutTrackerState

@Composable
internal fun MainMetricsPanel(
    state: WorkoutTrackerState.Data.Main.Pager.MainMetrics,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
) {
    // Each cell gets weight 1f, so the three cells split the row width equally whatever their text
    // length.
    Row {
        MainProperty(
            title = stringResource(R.string.history_details_property_steps),
            value = remember(state.steps) { StepsProperty.formatSteps(state.steps) },
            modifier = Modifier.weight(1f)
        )
        MainProperty(
            title = stringResource(R.string.history_details_property_avg_pace),
            value = remember(state.pace, state.units) {
                PaceProperty.formatPace(
                    pace = state.pace,
                    units = state.units
                )
            },
            modifier = Modifier.weight(1f)
        )
        MainProperty(
            title = stringResource(R.string.history_details_property_target_pace),
            value = remember(state.targetPace, state.units) {
                PaceProperty.formatPace(
                    pace = state.targetPace,
                    units = state.units
                )
            },
            modifier = Modifier.weight(1f)
        )
    }
    Row {
        MainProperty(
            title = stringResource(R.string.history_details_property_calories_burned),
            value = remember(state.calories) { state.calories.toString() },
            modifier = Modifier.weight(1f)
        )
        MainProperty(
            title = stringResource(R.string.history_details_property_total_time),
            value = remember(state.totalTime) { DurationUtils.formatDuration(state.totalTime, false) },
            modifier = Modifier.weight(1f)
        )
        MainProperty(
            title = stringResource(R.string.history_details_property_distance),
            value = remember(state.distance, state.units) {
                // The pattern "#.#" and the true flag are passed as they stand, and the result is
                // remembered on both distance and units.
                DistanceProperty.formatDistance(
                    state.distance,
                    state.units,
                    "#.#",
                    true
                )
            },
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * The cell is padded 16dp horizontally and 4dp vertically, and each text is limited to one line.
 * Only the title sets Ellipsis, so a long value falls back to Text's default overflow and is
 * clipped.
 */
@Composable
internal fun MainProperty(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp)
) {
    // The title is drawn under the medium content alpha, which sets it apart from the full-alpha
    // value below it.
    MediumContentAlphaProvider {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = walkExtraTypography().bodyMedium
        )
    }
    Text(
        text = value,
        modifier = Modifier.padding(top = 2.dp),
        maxLines = 1,
        style = walkExtraTypography().titleSmall
    )
}

// The theme must provide the walk-specific extra typography; any other instance is a setup error.
@Composable
private fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: error(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. " +
                "Check your ExtendedMaterialTheme declaration"
        )
