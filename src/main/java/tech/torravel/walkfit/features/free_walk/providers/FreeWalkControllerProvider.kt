package tech.torravel.walkfit.features.free_walk.providers

/**
 * Has no members, so implementing it adds no behaviour.
 */
interface FreeWalkControllerProvider
