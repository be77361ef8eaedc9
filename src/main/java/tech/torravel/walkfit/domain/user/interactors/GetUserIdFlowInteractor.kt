/*
 * Declares an invoke operator returning a Flow of nullable String values.
 */
package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow

interface GetUserIdFlowInteractor {
    operator fun invoke(): Flow<String?>
}
