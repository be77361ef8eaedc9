/*
 * Wraps a failure from clearing one cache folder, keeping the original cause.
 */
package tech.torravel.walkfit.domain_impl.workout.interactors.workout

internal class ClearOutdatedCachedMediaFilesException(message: String, cause: Throwable) : RuntimeException(message, cause)
