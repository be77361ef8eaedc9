/*
 * Keeps the given Throwable as cause, so IllegalStateException catch blocks also match it.
 */
package tech.torravel.walkfit.features.workout.controller

internal class IntroTimerException(e: Throwable) : IllegalStateException(e)
