/*
 * Supplies the Fitbit authorization link by passing the call straight to the integrations
 * repository, with no logic of its own.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.fitbit

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.interactors.fitbit.GetFitbitAuthLinkInteractor

@Bound
class GetFitbitAuthLinkInteractorImpl @Inject internal constructor(
    private val integrationsRepository: IntegrationsRepositoryImpl,
) : GetFitbitAuthLinkInteractor {

    /**
     * Suspends until the repository returns the link, and any exception from it propagates
     * unchanged.
     */
    override suspend fun invoke(): String = integrationsRepository.getFitbitAuthLink()
}
