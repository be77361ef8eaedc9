package tech.torravel.walkfit.domain.challenges.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractorImpl
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeGoal

/**
 * Declares no members of its own; its only content is the companion helper below.
 */
interface GetTodayActiveNotCompletedChallengesInteractor {

    companion object {
        /**
         * Takes the implementation class rather than this interface, because the interface
         * declares no invoke to call.
         */
        fun getFlowForAllGoalTypes(impl: GetTodayActiveNotCompletedChallengesInteractorImpl): Flow<List<Challenge>> {
            // Passes every ChallengeGoal.Type entry, so no goal type is filtered out, and a newly
            // added enum entry is picked up without changing this call.
            return impl.invoke(types = ChallengeGoal.Type.entries.toSet())
        }
    }
}
