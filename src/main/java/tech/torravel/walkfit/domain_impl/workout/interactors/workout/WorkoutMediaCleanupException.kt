/*
 * Runtime exception that carries a message together with the cause it wraps.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

internal class WorkoutMediaCleanupException(
    message: String,
    cause: Throwable
) : RuntimeException(message, cause)
