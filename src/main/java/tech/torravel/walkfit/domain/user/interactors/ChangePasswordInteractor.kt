/*
 * Declares a single suspending call that takes an old and a new password string.
 */
package tech.torravel.walkfit.domain.user.interactors

interface ChangePasswordInteractor {
    suspend fun changePassword(oldPassword: String, newPassword: String)
}
