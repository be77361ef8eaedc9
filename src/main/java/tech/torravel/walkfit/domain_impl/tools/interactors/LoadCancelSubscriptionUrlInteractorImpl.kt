package tech.torravel.walkfit.domain_impl.tools.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.tools.repository.ToolsRepositoryImpl
import tech.torravel.walkfit.domain.tools.interactors.LoadCancelSubscriptionUrlInteractor

@Bound
class LoadCancelSubscriptionUrlInteractorImpl @Inject constructor(
    private val repository: ToolsRepositoryImpl,
) : LoadCancelSubscriptionUrlInteractor {

    // The web subscription's cancel page, or null when the server sends none.
    override suspend fun invoke(): String? = repository.loadCancelSubscriptionUrl()
}
