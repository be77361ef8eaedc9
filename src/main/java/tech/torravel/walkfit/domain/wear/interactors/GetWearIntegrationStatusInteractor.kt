/*
 * Exposes WearIntegrationStatus as a Flow, so callers collect updates over time instead of reading
 * a value once.
 */
package tech.torravel.walkfit.domain.wear.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.integrations.WearIntegrationStatus

interface GetWearIntegrationStatusInteractor {
    fun observeIntegrationStatus(): Flow<WearIntegrationStatus>
}
