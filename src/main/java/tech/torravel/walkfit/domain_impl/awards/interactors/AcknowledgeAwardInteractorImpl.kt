/*
 * Acknowledges one award type in the DAO, identified by its key together with its category key,
 * then uses the shared interactor to mark it shown.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.AcknowledgeAwardInteractor
import tech.torravel.walkfit.models.awards.AwardType

@Bound
class AcknowledgeAwardInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
    private val setAwardsShownInteractor: SetAwardsShownInteractorImpl,
) : AcknowledgeAwardInteractor {

    override suspend operator fun invoke(awardType: AwardType) {
        repository.awardDao.acknowledge(awardType.key, awardType.category.key)
        // The type is wrapped in a one-item list because the shown-marking interactor takes a list
        // of awards.
        setAwardsShownInteractor.setAwardsShown(
            awards = listOf(awardType)
        )
    }
}
