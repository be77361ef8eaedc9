/*
 * Unchecked exception that carries only a message and is visible only within this module.
 */
package tech.torravel.walkfit.features.workout.ui.preview

internal class StartWorkoutServiceException(
    message: String
) : RuntimeException(message)
