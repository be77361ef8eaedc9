/*
 * Declares a callable contract returning a Flow of Boolean values.
 */
package tech.torravel.walkfit.domain.integrations.interactors

import kotlinx.coroutines.flow.Flow

interface HasWearDevicesWithoutAppFlowInteractor {
    operator fun invoke(): Flow<Boolean>
}
