/*
 * An IllegalStateException that wraps a failure from the intro timer, keeping the original cause.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

internal class IntroTimerException(cause: Throwable) : IllegalStateException(cause)
