package tech.torravel.walkfit.domain.user.interactors

interface GetUserInteractor {
    /**
     * Suspends, so call it from a coroutine; the Any result must be cast by callers.
     */
    suspend fun getUser(): Any
}
