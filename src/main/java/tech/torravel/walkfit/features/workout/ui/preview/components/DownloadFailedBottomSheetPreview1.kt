/*
 * Renders DownloadFailedBottomSheetContent with count 4 and total 10 for walking; both button
 * callbacks are empty lambdas, so taps do nothing.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType

/**
 * Count sits between zero and total here.
 */
private val DownloadFailedBottomSheetPreview1: @Composable () -> Unit = {
    DownloadFailedBottomSheetContent(
        count = 4,
        total = 10,
        onTryAgainClick = {},
        onStartAnywayClick = { },
        workoutActivityType = WorkoutActivityType.WALKING,
    )
}
