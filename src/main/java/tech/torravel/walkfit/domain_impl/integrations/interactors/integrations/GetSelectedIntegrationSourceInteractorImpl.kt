/*
 * Gives a one-shot suspending read of the selected source, unlike the flow-based interactor beside
 * it; callers use it as a function through operator invoke.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.interactors.integrations.GetSelectedIntegrationSourceInteractor

@Bound
class GetSelectedIntegrationSourceInteractorImpl @Inject internal constructor(
    internal val repository: IntegrationsRepositoryImpl
) : GetSelectedIntegrationSourceInteractor {

    /** The locally stored selected source, or null when none is selected. */
    suspend operator fun invoke(): HealthSource? = repository.getSelectedSource()
}
