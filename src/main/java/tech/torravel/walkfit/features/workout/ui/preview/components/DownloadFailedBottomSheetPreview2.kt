/*
 * Renders DownloadFailedBottomSheetContent for walking with count 0 and total 10; the empty
 * lambdas make both buttons inert.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

/**
 * Covers the zero-count case, unlike the companion lambda with count 4.
 */
private val DownloadFailedBottomSheetPreview2: @Composable () -> Unit = {
    DownloadFailedBottomSheetContent(
        count = 0,
        total = 10,
        onTryAgainClick = { },
        onStartAnywayClick = { },
        workoutActivityType = WorkoutActivityType.WALKING,
    )
}
