/*
 * Exposes the repository's completed challenges by passing the call straight through to
 * ChallengesRepositoryImpl.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.GetAllCompletedChallengesInteractor

@Bound
class GetAllCompletedChallengesInteractorImpl @Inject constructor(
    private val repository: ChallengesRepositoryImpl
) : GetAllCompletedChallengesInteractor {

    /**
     * Returns whatever the repository call returns, with no filtering or mapping here.
     */
    fun getAllCompletedChallenges() = repository.getAllCompletedChallenges()
}
