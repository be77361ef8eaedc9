/*
 * Holds the preview screen state. It is either Initial, with nothing loaded, or Data, which
 * carries everything the screen renders. That includes the list rows, summary, loading flag,
 * download progress and cast state.
 */
package tech.torravel.walkfit.features.workout.ui.preview.models

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.chromecast.model.ChromeCastState

@Immutable
sealed interface WorkoutPreviewState {

    @Immutable
    data object Initial : WorkoutPreviewState

    /**
     * The summary may be null, and dailyProgressIncrease may be null as well. The items list is
     * persistent, so state copies can share it.
     */
    @Immutable
    data class Data(
        val showInfoButton: Boolean,
        val workoutName: String,
        val dailyProgressIncrease: Int?,
        val workoutBlocksEnabledData: WorkoutBlocksEnabledData,
        val summary: WorkoutPreviewSummaryData?,
        val items: PersistentList<WorkoutPreviewListItem>,
        val workoutDescription: String,
        val isLoading: Boolean,
        val downloadingProgress: Float,
        val chromeCastState: ChromeCastState
    ) : WorkoutPreviewState
}
