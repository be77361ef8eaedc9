/*
 * Forwards a skip-preview event to the first non-null controller taken from workoutController,
 * which handles the click.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal suspend fun WorkoutPlayerViewModel.handleEvent(event: WorkoutPlayerEvent.OnSkipPreview) =
    workoutController.firstNotNull().onSkipPreviewClick()
