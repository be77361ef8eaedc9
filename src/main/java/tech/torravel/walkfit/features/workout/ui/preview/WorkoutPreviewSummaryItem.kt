package tech.torravel.walkfit.features.workout.ui.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutPreviewSummary
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewSummaryData

/**
 * Lazy list item that draws the summary block from the data captured at construction. The item
 * scope is not used.
 */
private class WorkoutPreviewSummaryItem(
    private val summaryData: WorkoutPreviewSummaryData,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        WorkoutPreviewSummary(
            summaryData = summaryData
        )
    }
}
