/*
 * Unchecked exception that carries only a message and no cause.
 */
package tech.torravel.walkfit.features.free_walk.ui.config

internal class StartFreeWalkServiceException(message: String) : RuntimeException(message)
