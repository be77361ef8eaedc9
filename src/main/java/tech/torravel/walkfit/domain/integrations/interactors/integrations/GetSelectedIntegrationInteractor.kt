/*
 * Declares a call that returns a Flow of Integration values, any of which may be null.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.integrations.Integration

interface GetSelectedIntegrationInteractor {
    fun getSelectedIntegrationFlow(): Flow<Integration?>
}
