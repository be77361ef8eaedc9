package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow

interface GetUserIdInteractor {
    /**
     * Operator invoke lets callers write getUserId(); null while no user is stored.
     */
    operator fun invoke(): Flow<Long?>
}
