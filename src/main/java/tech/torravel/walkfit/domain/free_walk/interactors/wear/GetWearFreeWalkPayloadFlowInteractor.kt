/*
 * Suspending invokable that returns a Flow of nullable FreeWalkPayload, so both the call and the
 * collection need a coroutine.
 */
package tech.torravel.walkfit.domain.free_walk.interactors.wear

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.common.models.free_walk.FreeWalkPayload

interface GetWearFreeWalkPayloadFlowInteractor {
    suspend operator fun invoke(): Flow<FreeWalkPayload?>
}
