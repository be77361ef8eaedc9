/*
 * Declares a one-shot suspending Boolean query rather than a Flow.
 */
package tech.torravel.walkfit.domain.user.interactors

interface IsUserAuthorizedInteractor {
    suspend fun isUserAuthorized(): Boolean
}
