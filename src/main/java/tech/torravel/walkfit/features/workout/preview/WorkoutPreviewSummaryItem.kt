/*
 * Keeps summary data and, when invoked as lazy-list item content, passes it unchanged to
 * WorkoutPreviewSummary; the LazyItemScope receiver is not used.
 */
package tech.torravel.walkfit.features.workout.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.preview.components.WorkoutPreviewSummary
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewSummaryData

class WorkoutPreviewSummaryItem(
    private val summary: WorkoutPreviewSummaryData,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        WorkoutPreviewSummary(summary)
    }
}
