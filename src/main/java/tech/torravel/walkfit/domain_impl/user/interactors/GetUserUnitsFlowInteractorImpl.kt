package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.domain.user.interactors.GetUserUnitsFlowInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

@Bound
class GetUserUnitsFlowInteractorImpl @Inject constructor(
    private val userRepository: UserRepository,
) : GetUserUnitsFlowInteractor {

    /**
     * Each key from observeUserC is mapped with Units.fromKey; flowOn runs the upstream and the
     * mapping on Dispatchers.Default while collectors keep their own context.
     */
    override operator fun invoke() =
        userRepository.observeUserC()
            .map { Units.fromKey(it) }
            .flowOn(Dispatchers.Default)
}
