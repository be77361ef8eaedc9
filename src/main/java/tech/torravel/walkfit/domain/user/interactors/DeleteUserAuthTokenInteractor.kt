/*
 * Declares a suspending execute function with no parameters and no result.
 */
package tech.torravel.walkfit.domain.user.interactors

interface DeleteUserAuthTokenInteractor {
    suspend fun execute()
}
