/*
 * Turns the stream of challenge lists from getFlowForAllGoalTypes into a stream of maps from
 * challenge type to current progress. Each new list replaces the previous subscription, and that
 * list's per-challenge progress flows are merged into one map. The upstream work runs on the IO
 * dispatcher.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import tech.torravel.walkfit.domain.challenges.interactors.GetTodayActiveChallengesProgressMapInteractor
import tech.torravel.walkfit.domain.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractor
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class GetTodayActiveChallengesProgressMapInteractorImpl @Inject constructor(
    private val getTodayActiveNotCompletedChallengesInteractor: GetTodayActiveNotCompletedChallengesInteractorImpl,
    private val getChallengeProgressInteractor: GetChallengeProgressInteractorImpl,
) : GetTodayActiveChallengesProgressMapInteractor {

    override operator fun invoke(): Flow<Map<ChallengeType, ChallengeProgress>> {
        return GetTodayActiveNotCompletedChallengesInteractor.getFlowForAllGoalTypes(getTodayActiveNotCompletedChallengesInteractor)
            .transformLatest<List<Challenge>, Map<ChallengeType, ChallengeProgress>> { challenges ->
                val resultFlow = if (challenges.isEmpty()) {
                    // An empty list still emits an empty map; combine over no flows would emit
                    // nothing, leaving collectors with the previous map.
                    flowOf(emptyMap())
                } else {
                    // combine emits only once every progress flow has emitted at least once. If
                    // two challenges share a type, toMap keeps the later one's progress.
                    combine(
                        challenges
                            .map { challenge ->
                                getChallengeProgressInteractor(challenge)
                                    .map { progress -> challenge.type to progress }
                            }
                    ) { it.toMap() }
                }
                // This collection is cancelled and replaced as soon as transformLatest receives a
                // new challenge list.
                emitAll(resultFlow)
            }
            .flowOn(Dispatchers.IO)
    }
}
