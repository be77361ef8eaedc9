/*
 * Acknowledges every stored award and marks all of them shown, writing both flags directly through
 * the repository's award DAO.
 */
package tech.torravel.walkfit.domain_impl.awards.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.awards.repository.AwardsRepositoryImpl
import tech.torravel.walkfit.domain.awards.interactors.AcknowledgeAllAwardsInteractor

@Bound
class AcknowledgeAllAwardsInteractorImpl @Inject constructor(
    private val repository: AwardsRepositoryImpl,
) : AcknowledgeAllAwardsInteractor {

    override suspend operator fun invoke() {
        // These are two separate DAO calls, so if the second one throws, the awards stay
        // acknowledged but are not marked shown.
        repository.awardDao.acknowledgeAll()
        repository.awardDao.markAllShown()
    }
}
