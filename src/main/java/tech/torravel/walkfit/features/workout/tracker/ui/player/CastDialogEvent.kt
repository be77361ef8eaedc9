/*
 * Maps the cast dialog's open flag to a player event: true gives CastDialogOpened and false gives
 * CastDialogDismissed.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

import tech.torravel.walkfit.features.workout.tracker.ui.player.model.WorkoutPlayerEvent

internal fun castDialogEvent(castDialogOpen: Boolean): WorkoutPlayerEvent =
    if (castDialogOpen) {
        WorkoutPlayerEvent.CastDialogOpened
    } else {
        WorkoutPlayerEvent.CastDialogDismissed
    }
