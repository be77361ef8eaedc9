/*
 * Converts the cast dialog's open flag into a player event: true gives CastDialogOpened, false
 * gives CastDialogDismissed.
 */
package tech.torravel.walkfit.features.workout.ui.player

import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent

internal class CastDialogEventMapper : suspend (Boolean) -> WorkoutPlayerEvent {
    override suspend fun invoke(dialogOpen: Boolean): WorkoutPlayerEvent {
        return if (dialogOpen) {
            WorkoutPlayerEvent.CastDialogOpened
        } else {
            WorkoutPlayerEvent.CastDialogDismissed
        }
    }
}
