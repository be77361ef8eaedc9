/*
 * Provides a Hilt-bound password change that forwards both passwords unchanged to the user
 * repository's updateUserField and returns whatever that call returns, with no checks of its own.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.ChangePasswordInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class ChangePasswordInteractorImpl @Inject constructor(private val repository: UserRepository) :
    ChangePasswordInteractor {

    // PATCHes user/password with the current password and the new one.
    override suspend fun changePassword(oldPassword: String, newPassword: String) =
        repository.updateUserField(oldPassword, newPassword)
}
