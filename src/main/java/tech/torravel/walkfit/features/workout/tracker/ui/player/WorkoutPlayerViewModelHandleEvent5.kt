/*
 * Advances to the next exercise by forwarding the event to the first non-null controller taken
 * from workoutController.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal suspend fun WorkoutPlayerViewModel.handleEvent(event: WorkoutPlayerEvent.OnNextClick) =
    workoutController.firstNotNull().moveToNextExercise()
