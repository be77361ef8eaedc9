/*
 * Immutable totals shown in the preview: an optional distance, the time, the calories, and the
 * unit system to display them in.
 */
package tech.torravel.walkfit.features.workout.preview.models

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_core.data.units.distance.Distance
import tech.torravel.fitapps_core.data.units.time.Time
import tech.torravel.walkfit.core.model.Units

@Immutable
internal data class WorkoutPreviewSummaryData(
    val distance: Distance?,
    val time: Time,
    val calories: Int,
    val units: Units,
)
