package tech.torravel.walkfit.domain.user.interactors

/**
 * Returns the stored auth token, or null when the user is signed out.
 */
interface GetUserAuthTokenInteractor {
    suspend operator fun invoke(): String?
}
