/*
 * Loads the integrations from the repository and passes that result straight to the
 * status-processing interactor, so load() returns whatever that interactor returns rather than the
 * raw repository data.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.interactors.integrations.LoadIntegrationsInteractor

@Bound
class LoadIntegrationsInteractorImpl @Inject internal constructor(
    private val repository: IntegrationsRepositoryImpl,
    private val processUpdatedIntegrationStatusesInteractor: ProcessUpdatedIntegrationStatusesInteractorImpl,
) : LoadIntegrationsInteractor {
    override suspend fun load() = repository
        .loadIntegrations()
        .let { processUpdatedIntegrationStatusesInteractor(it) }
}
