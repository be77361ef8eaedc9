/*
 * Closed set of sheet kinds; QuiteWorkout keeps a nullable tracker event as its cancelAction.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.model

import androidx.compose.runtime.Immutable

@Immutable
sealed interface WorkoutTrackerSheetType {
    @Immutable
    data class QuiteWorkout(val cancelAction: WorkoutTrackerEvent?) : WorkoutTrackerSheetType
}
