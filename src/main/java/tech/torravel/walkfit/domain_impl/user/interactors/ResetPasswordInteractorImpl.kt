/*
 * Starts a password reset for the given email by passing it to the repository's
 * updateUserWithBlock.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject

import tech.torravel.walkfit.domain.user.interactors.ResetPasswordInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
internal class ResetPasswordInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : ResetPasswordInteractor {
    override suspend fun resetPassword(email: String) {
        // Errors from the repository propagate, and nothing is returned on success.
        repository.updateUserWithBlock(email)
    }
}
