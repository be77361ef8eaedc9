/*
 * Declares an invoke operator that exposes a Flow of Boolean values.
 */
package tech.torravel.walkfit.domain.wear.interactors

import kotlinx.coroutines.flow.Flow

interface IsAllWearRequiredPermissionsGrantedInteractor {
    operator fun invoke(): Flow<Boolean>
}
