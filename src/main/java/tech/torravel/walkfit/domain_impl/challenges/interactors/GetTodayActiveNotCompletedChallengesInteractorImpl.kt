/*
 * Produces a stream of the active, not-completed challenges for the current day, limited to the
 * requested goal types. The current-date flow and the filtered default challenge types are
 * combined, and each pair yields an inner flow from the active-not-completed interactor. Output
 * follows only the newest inner flow, and upstream work runs on the default dispatcher.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractor
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeGoal

@Bound
class GetTodayActiveNotCompletedChallengesInteractorImpl @Inject constructor(
    private val activeNotCompletedChallengesInteractor: GetActiveNotCompletedChallengesInteractorImpl,
    private val currentLocalDateProvider: CurrentLocalDateProvider,
    private val defaultChallengesInteractor: GetDefaultChallengesInteractorImpl
) : GetTodayActiveNotCompletedChallengesInteractor {
    /**
     * An empty goalTypes set filters out every challenge type before it reaches the inner
     * interactor.
     */
    override operator fun invoke(goalTypes: Set<ChallengeGoal.Type>): Flow<List<Challenge>> {
        val dateFlow = currentLocalDateProvider.dateFlow
        // Keep only the challenge types whose goal type was requested
        val challengeTypesFlow = defaultChallengesInteractor()
            .map { challengeTypes ->
                challengeTypes.filter { it.goal.type in goalTypes }.toSet()
            }
        // Nothing is emitted until both the date and the challenge types have emitted at least
        // once; after that, a change in either one cancels the previous inner flow, so results for
        // a past day stop.
        return combine(dateFlow, challengeTypesFlow) { today, challengeTypes ->
            activeNotCompletedChallengesInteractor(challengeTypes, today)
        }.flatMapLatest { it }
            .flowOn(Dispatchers.Default)
    }
}
