/*
 * Declares a call that returns a Flow of Boolean values rather than a single result.
 */
package tech.torravel.walkfit.domain.integrations.interactors

import kotlinx.coroutines.flow.Flow

interface IsGooglePlayServicesAvailableInteractor {
    operator fun invoke(): Flow<Boolean>
}
