package tech.torravel.walkfit.domain.user.interactors

import kotlinx.coroutines.flow.Flow

interface GetUserIdInteractor {
    /**
     * Operator invoke lets callers write getUserId(); the star projection leaves the element type
     * unknown.
     */
    operator fun invoke(): Flow<*>
}
