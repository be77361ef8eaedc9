/*
 * Shows WorkoutPreviewSummary for indoor data with 200 steps, 1000 calories and 17 minutes,
 * filling the available width.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlin.time.Duration.Companion.minutes
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData

/**
 * Indoor data takes steps where outdoor takes distance, and it takes no units.
 */
private val WorkoutPreviewSummaryPreview2: @Composable () -> Unit = {
    WorkoutPreviewSummary(
        data = WorkoutPreviewSummaryData.Indoor(
            steps = 200,
            calories = 1000,
            time = 17.minutes,
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}
