package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.GetNotAcknowledgedFirstAwardTypesAmountInteractor

@Bound
internal class GetNotAcknowledgedFirstAwardTypesAmountInteractorImpl(
    private val repository: AwardsRepositoryImpl,
) : GetNotAcknowledgedFirstAwardTypesAmountInteractor
