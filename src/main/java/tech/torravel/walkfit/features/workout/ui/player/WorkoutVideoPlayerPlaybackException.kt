/*
 * An unchecked exception that hands its message and underlying cause to RuntimeException.
 */
package tech.torravel.walkfit.features.workout.ui.player

internal class WorkoutVideoPlayerPlaybackException(
    message: String,
    cause: Throwable,
) : RuntimeException(message, cause)
