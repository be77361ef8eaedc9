/*
 * Exposes the repository's observeUserD flow as the user id stream, passing it straight through
 * with no mapping, so every emission, null included, reaches collectors unchanged.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain.user.interactors.GetUserIdInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserIdInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : GetUserIdInteractor {
    override fun invoke(): Flow<Long?> = repository.observeUserD()
}
