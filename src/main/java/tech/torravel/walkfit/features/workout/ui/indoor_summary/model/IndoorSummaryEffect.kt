/*
 * Effects the indoor summary screen's view model emits: leaving the screen, or opening a preview
 * of a workout taken from a history record.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect
import tech.torravel.walkfit.models.history.activities.HistoryActivity

@Immutable
sealed interface IndoorSummaryEffect : MviEffect {
    @Immutable
    data object NavigateUp : IndoorSummaryEffect

    @Immutable
    data class OpenWorkoutPreview(val workoutInfo: HistoryActivity.WorkoutInfo) : IndoorSummaryEffect
}
