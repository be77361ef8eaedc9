/*
 * Returns a Flow of booleans that report whether fine location permission is granted.
 */
package tech.torravel.walkfit.domain.tools.interactors

import kotlinx.coroutines.flow.Flow

interface IsFineLocationPermissionGrantedInteractor {
    operator fun invoke(): Flow<Boolean>
}
