/*
 * Declares a suspending invoke operator that takes a list of Integration values.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

import tech.torravel.walkfit.models.integrations.Integration

interface ProcessUpdatedIntegrationStatusesInteractor {
    suspend operator fun invoke(integrations: List<Integration>)
}
