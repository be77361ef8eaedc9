package tech.torravel.walkfit.domain.challenges.interactors

import kotlinx.coroutines.flow.Flow
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractorImpl
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeGoal

/**
 * Today's active, not completed challenges whose goal is of one of the given types.
 */
interface GetTodayActiveNotCompletedChallengesInteractor {
    operator fun invoke(goalTypes: Set<ChallengeGoal.Type>): Flow<List<Challenge>>

    companion object {
        /**
         * Takes the implementation class, which is what the callers hold.
         */
        fun getFlowForAllGoalTypes(impl: GetTodayActiveNotCompletedChallengesInteractorImpl): Flow<List<Challenge>> {
            // Passes every ChallengeGoal.Type entry, so no goal type is filtered out, and a newly
            // added enum entry is picked up without changing this call.
            return impl.invoke(goalTypes = ChallengeGoal.Type.entries.toSet())
        }
    }
}
