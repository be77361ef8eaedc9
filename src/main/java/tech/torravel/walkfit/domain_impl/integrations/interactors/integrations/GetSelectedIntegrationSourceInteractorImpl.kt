package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractor

@Bound
class GetSelectedIntegrationSourceInteractorImpl @Inject internal constructor(
    internal val repository: IntegrationsRepositoryImpl
) : GetSelectedIntegrationSourceInteractor
