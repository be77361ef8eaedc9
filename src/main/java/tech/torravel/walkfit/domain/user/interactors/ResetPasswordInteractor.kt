/*
 * Declares a suspending resetPassword call that takes a single email string.
 */
package tech.torravel.walkfit.domain.user.interactors

interface ResetPasswordInteractor {
    suspend fun resetPassword(email: String)
}
