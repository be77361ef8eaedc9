/*
 * Turns the stream of selected health sources into a stream of Integration values by following,
 * for each selected source, the connection flow that IsIntegrationConnectedInteractorImpl gives
 * for it.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.core.extensions.orEmpty
import tech.torravel.walkfit.domain.integrations.interactors.integrations.GetSelectedIntegrationInteractor
import tech.torravel.walkfit.models.integrations.Integration

@Bound
class GetSelectedIntegrationInteractorImpl @Inject constructor(
    private val getSelectedIntegrationSourceFlowInteractor: GetSelectedIntegrationSourceFlowInteractorImpl,
    private val isIntegrationConnectedInteractor: IsIntegrationConnectedInteractorImpl
) : GetSelectedIntegrationInteractor {

    override fun getSelectedIntegrationFlow(): Flow<Integration?> {
        // transformLatest cancels the previous source's connection collection as soon as a new
        // source arrives, so updates for a source that is no longer selected are never emitted
        // after a switch.
        return getSelectedIntegrationSourceFlowInteractor.getSelectedSourceFlow()
            .transformLatest { source ->
                emitAll(
                    source?.let {
                        isIntegrationConnectedInteractor.observeConnected(source)
                            .map { Integration(source, it, true) }
                    }.orEmpty()
                )
            }
    }
}
