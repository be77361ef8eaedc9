/*
 * Through invoke, exposes a stream of Boolean values as a Flow.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow

interface IsUserAuthorizedFlowInteractor {
    operator fun invoke(): Flow<Boolean>
}
