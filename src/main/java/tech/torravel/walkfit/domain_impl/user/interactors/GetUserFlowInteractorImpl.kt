package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.user.interactors.GetUserFlowInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.User

/**
 * Bound so that injecting GetUserFlowInteractor resolves to this class.
 */
@Bound
class GetUserFlowInteractorImpl @Inject constructor(
    val repository: UserRepository,
) : GetUserFlowInteractor {
    /** The stored user, re-emitted on every change; null while no user is stored. */
    override operator fun invoke(): Flow<User?> = repository.getUserFlow()
}
