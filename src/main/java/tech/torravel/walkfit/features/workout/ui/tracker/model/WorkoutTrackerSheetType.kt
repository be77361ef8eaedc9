/*
 * Sheet types; the quit variant stores an optional WorkoutTrackerEvent as its cancelAction.
 */
package tech.torravel.walkfit.features.workout.ui.tracker.model

import androidx.compose.runtime.Immutable

@Immutable
internal sealed interface WorkoutTrackerSheetType {

    data class QuiteWorkout(val cancelAction: WorkoutTrackerEvent?) : WorkoutTrackerSheetType
}
