/*
 * Lists the one-off actions the preview screen can ask for: opening the workout tracker with a
 * given workout, showing an error, or binding a service.
 */
package tech.torravel.walkfit.features.workout.ui.preview.models

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.models.workout.Workout

@Immutable
sealed interface WorkoutPreviewEffect {

    @Immutable
    data class OpenWorkoutTracker(val workout: Workout) : WorkoutPreviewEffect

    @Immutable
    data object ShowError : WorkoutPreviewEffect

    @Immutable
    data object BindService : WorkoutPreviewEffect

}
