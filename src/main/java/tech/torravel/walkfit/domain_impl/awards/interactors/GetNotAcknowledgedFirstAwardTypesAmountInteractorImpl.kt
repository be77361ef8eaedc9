package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.GetNotAcknowledgedFirstAwardTypesAmountInteractor

@Bound
internal class GetNotAcknowledgedFirstAwardTypesAmountInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
) : GetNotAcknowledgedFirstAwardTypesAmountInteractor
