/*
 * Exposes the stored user id as a flow of nullable Long, with consecutive repeats removed.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import tech.torravel.walkfit.domain.user.interactors.GetUserIdFlowInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserIdFlowInteractorImpl @Inject constructor(
    private val repository: UserRepository,
) : GetUserIdFlowInteractor {
    override operator fun invoke(): Flow<Long?> {
        // For example, repository emissions 5, 5, null, null, 7 reach collectors as 5, null, 7.
        return repository.observeUserD().distinctUntilChanged()
    }
}
