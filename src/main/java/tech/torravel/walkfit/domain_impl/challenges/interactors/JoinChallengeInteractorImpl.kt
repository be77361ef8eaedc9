/*
 * Starts a new attempt of a challenge type. It stores the attempt locally, either on an existing
 * challenge or as a new challenge, and then queues the attempt's details to be sent.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDateTime
import javax.inject.Inject
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.JoinChallengeInteractor
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class JoinChallengeInteractorImpl @Inject constructor(
    private val repository: ChallengesRepositoryImpl,
    private val enqueueSendChallengeAttemptInfoInteractor: EnqueueSendChallengeAttemptInfoInteractorImpl
) : JoinChallengeInteractor {

    override suspend operator fun invoke(challengeType: ChallengeType) {
        val currentDateTime = LocalDateTime.now()
        // The attempt's start is the first element of the period range computed for now, not the
        // moment of joining itself.
        val newAttemptStartDateTime = challengeType.period.getPeriodRange(currentDateTime)
            .first
        val newAttempt = Challenge.Attempt(
            isCompleted = false,
            startDateTime = newAttemptStartDateTime
        )
        // When updating the last attempt returns false, a new challenge is added carrying this
        // attempt and a third value of 0.
        if (!repository.updateLastAttempt(challengeType, newAttempt)) {
            repository.addChallenge(Challenge(challengeType, newAttempt, 0))
        }
        // Queued after the local write, using the same start time and `isCompleted = false` as the
        // stored attempt.
        enqueueSendChallengeAttemptInfoInteractor.enqueueSendAttempt(
            ChallengeAttemptInfo(challengeType, isCompleted = false, newAttemptStartDateTime)
        )
    }
}
