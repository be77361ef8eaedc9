/*
 * Shows WorkoutProgress with three segments weighted 2, 3 and 1. The middle one, index 1, is
 * current and half complete, and no preview composable is given.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.persistentListOf

internal class WorkoutProgressLambda2 {
    @Composable
    operator fun invoke() {
        // persistentListOf gives WorkoutProgress an immutable list.
        val list = persistentListOf(
            2.0F,
            3.0F,
            1.0F
        )
        WorkoutProgress(
            segmentsWeightNormalized = list,
            currentProgress = 0.5F,
            currentSegmentIndex = 1,
            onSegmentClicked = remember { TrackerPreviewLambda(22) },
            previewComposable = null
        )
    }
}
