package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.tools.repository.ToolsRepositoryImpl
import tech.torravel.walkfit.domain.tools.interactors.LoadCancelSubscriptionUrlInteractor

/**
 * With no body, every member of LoadCancelSubscriptionUrlInteractor must come from the interface
 * itself.
 */
@Bound
class LoadCancelSubscriptionUrlInteractorImpl @Inject constructor(
    private val repository: ToolsRepositoryImpl,
) : LoadCancelSubscriptionUrlInteractor
