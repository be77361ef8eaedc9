/*
 * Passes the repository's selected-source flow straight through, so collectors receive whatever
 * the repository emits, null included; GetSelectedIntegrationInteractorImpl builds its Integration
 * stream on top of this flow.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.integrations.interactors.integrations.GetSelectedIntegrationSourceFlowInteractor

@Bound
class GetSelectedIntegrationSourceFlowInteractorImpl @Inject internal constructor(
    private val repository: IntegrationsRepositoryImpl
) : GetSelectedIntegrationSourceFlowInteractor {

    override fun getSelectedSourceFlow(): Flow<HealthSource?> {
        return repository.getSelectedSourceFlow()
    }

}
