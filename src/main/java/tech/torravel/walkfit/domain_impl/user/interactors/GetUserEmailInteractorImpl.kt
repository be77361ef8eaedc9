package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetUserEmailInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserEmailInteractorImpl @Inject constructor(
    val repository: UserRepository
) : GetUserEmailInteractor {

    // The stored user's email, or null while no user is stored.
    override suspend fun invoke(): String? = repository.refreshUserLocal()?.email
}
