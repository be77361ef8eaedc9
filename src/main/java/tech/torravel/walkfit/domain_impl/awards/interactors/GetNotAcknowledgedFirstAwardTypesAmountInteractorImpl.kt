/*
 * Counts the award types the user has not acknowledged by reading one current snapshot of each
 * category's award flow from the repository. The categories are queried one after another in
 * AwardCategory.entries order, and the unacknowledged entries are summed.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.GetNotAcknowledgedFirstAwardTypesAmountInteractor
import tech.torravel.walkfit.models.awards.AwardCategory

/**
 * Each first() call suspends until that category's flow emits once. A category with no awards adds
 * 0, so with no awards at all the result is 0.
 */
@Bound
internal class GetNotAcknowledgedFirstAwardTypesAmountInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
) : GetNotAcknowledgedFirstAwardTypesAmountInteractor {

    // How many achieved award types, over all categories, the user has not acknowledged yet.
    suspend operator fun invoke(): Int = AwardCategory.entries.sumOf { category ->
        repository.getAwardsByCategoryFlow(category).first().count { award -> !award.acknowledged }
    }
}
