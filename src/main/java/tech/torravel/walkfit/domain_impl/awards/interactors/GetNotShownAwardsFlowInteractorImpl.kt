package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.GetNotShownAwardsFlowInteractor

/**
 * Provided through the GetNotShownAwardsFlowInteractor binding and reads from the concrete awards
 * repository.
 */
@Bound
internal class GetNotShownAwardsFlowInteractorImpl(
    private val repository: AwardsRepositoryImpl,
) : GetNotShownAwardsFlowInteractor
