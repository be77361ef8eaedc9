package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.ChangePasswordInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

/**
 * Declares no members here and only holds the repository.
 */
@Bound
class ChangePasswordInteractorImpl @Inject constructor(private val repository: UserRepository) :
    ChangePasswordInteractor
