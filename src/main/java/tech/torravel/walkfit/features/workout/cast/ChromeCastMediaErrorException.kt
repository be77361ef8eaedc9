/*
 * Declares an unchecked exception that carries only a text message.
 */
package tech.torravel.walkfit.features.workout.cast

/**
 * Extending RuntimeException means callers need not declare or catch it.
 */
class ChromeCastMediaErrorException(message: String) : RuntimeException(message)
