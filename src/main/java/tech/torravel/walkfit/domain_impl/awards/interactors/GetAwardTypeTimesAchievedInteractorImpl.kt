package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.GetAwardTypeTimesAchievedInteractor
import tech.torravel.walkfit.models.awards.AwardType

/**
 * Counts match on both the type key and its category key, so equal type keys in different
 * categories are counted apart.
 */
@Bound
class GetAwardTypeTimesAchievedInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
) : GetAwardTypeTimesAchievedInteractor {

    /**
     * Queries the achieved awards by the key of [awardType] and the key of its category.
     */
    suspend fun getTimesAchieved(awardType: AwardType) =
        repository.awardDao.getTimesAchieved(awardType.key, awardType.category.key)
}
