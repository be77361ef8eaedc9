/*
 * An IllegalStateException that wraps a failure from the exercise timer, keeping the original
 * cause.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

internal class ExerciseTimerException(cause: Throwable) : IllegalStateException(cause)
