/*
 * Shows one Label with fixed text.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable

/**
 * The value is already formatted.
 */
private val WorkoutPreviewSummaryPreview3: @Composable () -> Unit = {
    Label(
        label = "Distance",
        value = "15 km",
    )
}
