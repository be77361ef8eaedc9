package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.domain.integrations.interactors.integrations.GetAllIntegrationsInteractor
import tech.torravel.walkfit.models.integrations.Integration

/**
 * A change of selected source cancels the previous per-source flows and rebuilds them, so
 * selection flags always match the latest source.
 */
@Bound
class GetAllIntegrationsInteractorImpl @Inject constructor(
    private val getSelectedIntegrationSourceFlowInteractor: GetSelectedIntegrationSourceFlowInteractorImpl,
    private val isIntegrationConnectedInteractor: IsIntegrationConnectedInteractorImpl,
) : GetAllIntegrationsInteractor {

    /**
     * Observes all available integrations with their connection and selection states.
     * @return [Flow] of [List] of [Integration] objects where:
     *  - Integration is connected if the corresponding integration connection state is true
     *  - Integration is selected if its source matches the currently selected [HealthSource]
     * @see HealthSource.getSourcesExceptHealthKit
     * @see GetSelectedIntegrationSourceFlowInteractorImpl.getSelectedSourceFlow
     * @see IsIntegrationConnectedInteractorImpl.observeConnected
     */
    override fun observe(): Flow<List<Integration>> =
        getSelectedIntegrationSourceFlowInteractor.getSelectedSourceFlow()
            .flatMapLatest { selectedSource ->
                val integrationFlows = HealthSource.getSourcesExceptHealthKit().map { source ->
                    isIntegrationConnectedInteractor.observeConnected(source).map { isConnected ->
                        Integration(
                            source,
                            isConnected,
                            selectedSource == source,
                        )
                    }
                }
                // Emits nothing until every source flow has emitted once. List order follows
                // getSourcesExceptHealthKit, and each connection change re-emits the whole list.
                combine(integrationFlows) { integrations -> integrations.toList() }
            }
}
