/*
 * Carries error text for media helper failures as an IllegalStateException.
 */
package tech.torravel.walkfit.features.free_walk.controller

class FreeWalkMediaHelperException(override val message: String): IllegalStateException(message)
