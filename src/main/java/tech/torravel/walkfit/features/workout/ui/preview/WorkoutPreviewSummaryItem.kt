package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewSummary
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData

/**
 * Lazy list item that draws the summary block from the given data. The item scope is not used.
 */
@Composable
internal fun LazyItemScope.WorkoutPreviewSummaryItem(
    summaryData: WorkoutPreviewSummaryData,
) {
    WorkoutPreviewSummary(
        data = summaryData
    )
}
