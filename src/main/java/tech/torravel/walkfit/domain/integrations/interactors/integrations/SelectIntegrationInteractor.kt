/*
 * Declares a suspending invoke operator that takes one non-null HealthSource.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

import tech.torravel.walkfit.common.models.health.HealthSource

interface SelectIntegrationInteractor {
    suspend operator fun invoke(source: HealthSource)
}
