/*
 * Declares a callable returning a Flow of Boolean pedometer permission states.
 */
package tech.torravel.walkfit.domain.integrations.interactors.pedometer

import kotlinx.coroutines.flow.Flow

interface IsAllPedometerRequiredPermissionsGranted {
    operator fun invoke(): Flow<Boolean>
}
