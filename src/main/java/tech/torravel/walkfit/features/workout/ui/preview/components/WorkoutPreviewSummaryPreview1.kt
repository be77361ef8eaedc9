/*
 * Shows WorkoutPreviewSummary for outdoor data: 15.5 km, 17 minutes and 598 calories in metric
 * units, filling the available width.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration.Companion.minutes
import tech.torravel.fitapps_core.data.units.distance.Kilometer
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData

/**
 * Outdoor data carries both a Kilometer distance and a Units value, unlike the indoor variant.
 */
private val WorkoutPreviewSummaryPreview1: @Composable () -> Unit = {
    WorkoutPreviewSummary(
        data = WorkoutPreviewSummaryData.Outdoor(
            distance = Kilometer(15.5),
            time = 17.minutes,
            calories = 598,
            units = Units.METRIC,
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}
