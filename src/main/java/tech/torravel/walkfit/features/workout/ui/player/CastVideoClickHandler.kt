/*
 * Invoking this function object sends a cast-video click event, built with the stored context, to
 * the supplied callback.
 */
package tech.torravel.walkfit.features.workout.ui.player

import android.content.Context
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerEvent

/**
 * Implementing () -> Unit lets an instance stand in for a plain click lambda.
 */
class CastVideoClickHandler(
    private val variant: Int,
    private val context: Context,
    private val onNewEvent: (WorkoutPlayerEvent) -> Unit,
) : () -> Unit {
    // Every variant posts the same cast click event
    override operator fun invoke() =
        when (variant) {
            0 -> onNewEvent(WorkoutPlayerEvent.CastVideoClick(context))
            else -> onNewEvent(WorkoutPlayerEvent.CastVideoClick(context))
        }
}
