/*
 * Declares observe, which returns a Flow that emits whole lists of Integration values.
 */
package tech.torravel.walkfit.domain.integrations.interactors.integrations

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.models.integrations.Integration

interface GetAllIntegrationsInteractor {
    fun observe(): Flow<List<Integration>>
}
