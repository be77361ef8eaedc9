package tech.torravel.walkfit.features.free_walk.providers

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.features.free_walk.controller.FreeWalkController

/**
 * Gives the free walk controller of the bound pedometer service, once it is bound.
 */
interface FreeWalkControllerProvider {
    val controllerFlow: Flow<FreeWalkController>
}
