package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.User

interface GetUserInteractor {
    /**
     * Suspends, so call it from a coroutine; null while no user is stored.
     */
    suspend fun getUser(): User?

    suspend operator fun invoke(): User? = getUser()
}
