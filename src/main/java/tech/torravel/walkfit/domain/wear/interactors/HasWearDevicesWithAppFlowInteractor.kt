/*
 * Declares an invoke operator returning a Flow of Boolean values.
 */
package tech.torravel.walkfit.domain.wear.interactors

import kotlinx.coroutines.flow.Flow

interface HasWearDevicesWithAppFlowInteractor {
    operator fun invoke(): Flow<Boolean>
}
