package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.domain.user.interactors.GetUserFlowInteractor
import tech.torravel.walkfit.domain_impl.user.repository.UserRepository

/**
 * Bound so that injecting GetUserFlowInteractor resolves to this class.
 */
@Bound
class GetUserFlowInteractorImpl(
    val repository: UserRepository,
) : GetUserFlowInteractor
