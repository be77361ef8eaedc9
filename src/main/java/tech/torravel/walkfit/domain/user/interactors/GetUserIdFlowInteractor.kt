/*
 * Declares an invoke operator returning a Flow of the nullable user id.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow

interface GetUserIdFlowInteractor {
    operator fun invoke(): Flow<Long?>
}
