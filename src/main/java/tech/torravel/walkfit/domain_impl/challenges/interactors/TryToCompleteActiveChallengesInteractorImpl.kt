/*
 * Completes every challenge whose progress has reached its goal. It takes the active,
 * not-completed challenges for today that match the given data types, checks each one's progress,
 * and calls the complete interactor for those that qualify.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.domain.challenges.interactors.TryToCompleteActiveChallengesInteractor
import tech.torravel.walkfit.models.challenges.ChallengeGoal

@Bound
class TryToCompleteActiveChallengesInteractorImpl @Inject constructor(
    private val getTodayActiveNotCompletedChallengesInteractor:
    GetTodayActiveNotCompletedChallengesInteractorImpl,
    private val getChallengeProgressInteractor: GetChallengeProgressInteractorImpl,
    private val completeChallengeInteractor: CompleteChallengeInteractorImpl,
) : TryToCompleteActiveChallengesInteractor {

    override suspend operator fun invoke(availableDataTypes: Set<ChallengeGoal.Type>) {
        // `first()` takes one snapshot of the flow, so challenges that appear later are not
        // checked in this call.
        val challenges = getTodayActiveNotCompletedChallengesInteractor(availableDataTypes).first()
        challenges.forEach { challenge ->
            val progress = getChallengeProgressInteractor(challenge).first()
            // The comparison is `>=`, so progress exactly equal to the goal, such as 10000 of
            // 10000, also completes the challenge.
            if (progress.value >= progress.goal) {
                completeChallengeInteractor(challenge.type)
            }
        }
    }
}
