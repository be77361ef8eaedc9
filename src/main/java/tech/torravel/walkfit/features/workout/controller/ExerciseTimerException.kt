/*
 * Wraps any given Throwable as the cause of a module-internal IllegalStateException subtype.
 */
package tech.torravel.walkfit.features.workout.controller

internal class ExerciseTimerException(e: Throwable) : IllegalStateException(e)
