package tech.torravel.walkfit.domain.user.interactors

interface IsUserAuthorizedInteractor {
    /**
     * Returns Any rather than Boolean, so callers must check the type before branching.
     */
    suspend fun isUserAuthorized(): Any
}
