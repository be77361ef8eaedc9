/*
 * Emits true only when the user lacks the main feature and the paid status flow emits true, and
 * recomputes whenever either source emits. combine emits nothing until both flows have produced a
 * first value. For example, no main feature with true gives true, while having the main feature
 * always gives false.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import tech.torravel.walkfit.domain.user.interactors.IsUnpaidFreemiumUserInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository
import tech.torravel.walkfit.models.user.enums.hasMainFeature

@Bound
class IsUnpaidFreemiumUserInteractorImpl @Inject constructor(
    private val repository: UserRepository,
    private val getUserFeaturesInteractor: GetUserFeaturesInteractorImpl,
) : IsUnpaidFreemiumUserInteractor {

    operator fun invoke(): Flow<Boolean> = combine(
        getUserFeaturesInteractor(),
        repository.observeUserPaidStatus(),
    ) { userFeatures, isPaidFlowStarted ->
        !userFeatures.hasMainFeature() && isPaidFlowStarted
    }.flowOn(Dispatchers.IO)
}
