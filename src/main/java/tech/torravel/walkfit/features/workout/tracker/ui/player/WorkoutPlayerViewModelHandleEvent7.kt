/*
 * Hides the hint 800 milliseconds after a visibility-change click, suspending first and then
 * clearing hintVisibility.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import kotlinx.coroutines.delay
import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal suspend fun WorkoutPlayerViewModel.handleEvent(event: WorkoutPlayerEvent.OnVisibilityChangeClick) {
    delay(800)
    hintVisibility.value = false
}
