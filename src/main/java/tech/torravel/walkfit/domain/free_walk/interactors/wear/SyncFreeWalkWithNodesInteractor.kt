/*
 * Suspending invoke that takes a Flow of nullable Strings and a Flow of nullable FreeWalkParams;
 * without the operator modifier, it must be called by name.
 */
package tech.torravel.walkfit.domain.free_walk.interactors.wear

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.free_walk.models.FreeWalkParams

interface SyncFreeWalkWithNodesInteractor {
    suspend fun invoke(strategyDescriptorFlow: Flow<String?>, paramsFlow: Flow<FreeWalkParams?>)
}
