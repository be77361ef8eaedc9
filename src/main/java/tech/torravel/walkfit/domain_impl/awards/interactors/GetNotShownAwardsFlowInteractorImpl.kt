/*
 * Republishes the repository's stream of awards not yet shown, reduced to their AwardType values,
 * so callers see only the types.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.awards.interactors.GetNotShownAwardsFlowInteractor
import tech.torravel.walkfit.models.awards.AwardType

/**
 * Each repository emission becomes one list of types in the same order, with any duplicates kept.
 * An empty award list maps to an empty list.
 */
@Bound
class GetNotShownAwardsFlowInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
) : GetNotShownAwardsFlowInteractor {
    /** The types of the awards not shown yet, again whenever they change. */
    operator fun invoke(): Flow<List<AwardType>> =
        repository.getNotShownAwardsFlow().map { awards -> awards.map { it.type } }
}
