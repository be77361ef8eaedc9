/*
 * Sends the details of one challenge attempt through the repository.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.SendChallengeAttemptInfoInteractor
import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo

@Bound
class SendChallengeAttemptInfoInteractorImpl @Inject constructor(
    private val repository: ChallengesRepositoryImpl,
) : SendChallengeAttemptInfoInteractor {

    override suspend fun sendChallengeAttemptInfo(challengeAttemptInfo: ChallengeAttemptInfo) {
        // The repository call takes a list, so the single attempt is wrapped as a one-element
        // list.
        repository.sendChallenges(listOf(challengeAttemptInfo))
    }
}
