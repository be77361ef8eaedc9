/*
 * Marks a challenge as completed in one suspend call. It loads the stored challenge, raises its
 * completion count, flags its last attempt as completed and saves it. It then queues a background
 * upload of the attempt and grants the matching award, in that order.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalDate
import javax.inject.Inject
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.extensions.toChallengeAwardType
import tech.torravel.walkfit.domain.challenges.interactors.CompleteChallengeInteractor
import tech.torravel.walkfit.domain_impl.awards.interactors.AddAwardInteractorImpl
import tech.torravel.walkfit.models.challenges.ChallengeAttemptInfo
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class CompleteChallengeInteractorImpl @Inject constructor(
    private val repository: ChallengesRepositoryImpl,
    private val addAwardInteractor: AddAwardInteractorImpl,
    private val enqueueSendChallengeAttemptInfoInteractor: EnqueueSendChallengeAttemptInfoInteractorImpl
) : CompleteChallengeInteractor {

    override suspend operator fun invoke(challengeType: ChallengeType) {
        // If no challenge is stored for this type, the call ends with nothing written, queued or
        // awarded.
        val challenge = repository.getChallenge(challengeType) ?: return

        // This guard stops double completion. Without it, a second call would raise completedTimes
        // again, for example from 3 to 4, and would queue a second upload and grant a second
        // award.
        if (challenge.lastAttempt.isCompleted) return

        val updatedChallenge = challenge.copy(
            completedTimes = challenge.completedTimes.plus(1),
            lastAttempt = challenge.lastAttempt.copy(
                isCompleted = true
            )
        )

        repository.addChallenge(challenge = updatedChallenge)

        // The attempt info takes its start date from the last attempt of the loaded challenge; the
        // upload runs later through WorkManager, not inside this call.
        enqueueSendChallengeAttemptInfoInteractor.enqueueSendAttempt(
            attempt = ChallengeAttemptInfo(
                type = challenge.type,
                isCompleted = true,
                startDate = challenge.lastAttempt.startDateTime
            )
        )

        // The award is dated with the device's current local date, not with the attempt's start
        // date.
        addAwardInteractor.addAward(
            type = updatedChallenge.type.toChallengeAwardType(),
            achievedAt = LocalDate.now()
        )
    }
}
