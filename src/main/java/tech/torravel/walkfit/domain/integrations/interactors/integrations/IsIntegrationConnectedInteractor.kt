/*
 * Declares a call that gives a Flow of Boolean values for the HealthSource passed in.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.health.HealthSource

interface IsIntegrationConnectedInteractor {
    fun observeConnected(source: HealthSource): Flow<Boolean>
}
