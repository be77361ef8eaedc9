/*
 * Refreshes challenges by loading them through the repository and passing the result back to it to
 * be added.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.LoadChallengesInteractor

@Bound
class LoadChallengesInteractorImpl @Inject constructor(
    private val repository: ChallengesRepositoryImpl,
) : LoadChallengesInteractor {

    override suspend fun loadChallenges() {
        // The loaded list is the input to `addChallenges`, so loading must finish first.
        val challenges = repository.loadChallenges()
        repository.addChallenges(challenges)
    }
}
