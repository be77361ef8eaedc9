/*
 * Delegates user retrieval to the repository's refreshUserLocal and adds no logic of its own.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.domain.user.interactors.GetUserInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserInteractorImpl @Inject constructor(
    val userRepository: UserRepository,
) : GetUserInteractor {

    /**
     * The return type is inferred from refreshUserLocal, and callers such as the delete-data
     * warning check treat null as no user.
     */
    override suspend fun getUser() = userRepository.refreshUserLocal()
}
