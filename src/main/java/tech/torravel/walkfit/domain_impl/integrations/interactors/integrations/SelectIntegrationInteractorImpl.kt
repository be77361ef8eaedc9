/*
 * Marks a health source as the selected one. If no source has been selected yet, it first loads
 * the integrations and saves them. It then sends intradays with the SELECT_SOURCE trigger and
 * sends the chosen source to the repository. The integrations that call returns go on to status
 * processing.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.integrations

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.integrations.repository.IntegrationsRepositoryImpl
import tech.torravel.walkfit.domain.history.daily_goals.SendIntradayTrigger
import tech.torravel.walkfit.domain.integrations.interactors.integrations.SelectIntegrationInteractor
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.intraday.SendDailyGoalIntradaysInteractorImpl

@Bound
class SelectIntegrationInteractorImpl @Inject internal constructor(
    private val repository: IntegrationsRepositoryImpl,
    private val processUpdatedIntegrationStatusesInteractor: ProcessUpdatedIntegrationStatusesInteractorImpl,
    private val sendIntradaysInteractor: SendDailyGoalIntradaysInteractorImpl,
) : SelectIntegrationInteractor {

    override suspend operator fun invoke(source: HealthSource) {
        // Integrations are loaded and stored only when no source has been selected before.
        if (repository.getSelectedSource() == null) {
            val integrations = repository.loadIntegrations()
            repository.saveIntegrations(integrations)
        }

        // This call runs before the new source is sent.
        sendIntradaysInteractor(SendIntradayTrigger.SELECT_SOURCE)
        val integrations = repository.sendSelectedSource(source)
        // The list processed here is the one sendSelectedSource returns, not the list loaded
        // above.
        processUpdatedIntegrationStatusesInteractor(integrations)
    }
}
