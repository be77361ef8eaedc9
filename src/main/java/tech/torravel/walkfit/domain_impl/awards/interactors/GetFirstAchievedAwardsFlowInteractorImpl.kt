/*
 * Passes a date range and award category straight to the repository and returns the repository's
 * flow of first-achieved awards unchanged.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.GetFirstAchievedAwardsFlowInteractor
import tech.torravel.walkfit.models.awards.AwardCategory

@Bound
class GetFirstAchievedAwardsFlowInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
) : GetFirstAchievedAwardsFlowInteractor {

    /**
     * Not a suspend function and not an interface override, so callers get the flow without a
     * coroutine; how the range bounds apply is left to the repository.
     */
    fun getFirstAchievedAwardsFlow(
        startDate: LocalDate,
        endDate: LocalDate,
        awardCategory: AwardCategory
    ) = repository.getFirstAchievedAwardsFlow(
        startDate,
        endDate,
        awardCategory,
    )
}
