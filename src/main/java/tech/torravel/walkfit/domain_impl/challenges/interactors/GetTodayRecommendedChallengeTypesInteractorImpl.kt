/*
 * Builds a flow of at most two challenge types to recommend for today. It starts from the types of
 * today's first active, not-completed challenges. If these give fewer than two distinct types, the
 * set is filled with allowed types for the current date and time, skipping types already present.
 * The result is sorted by each type's position in the default challenges list. flatMapLatest drops
 * the previous inner flow whenever the challenges, date or defaults emit again.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import java.time.LocalTime
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.domain.challenges.interactors.GetTodayActiveNotCompletedChallengesInteractor
import tech.torravel.walkfit.domain.challenges.interactors.GetTodayRecommendedChallengeTypesInteractor
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class GetTodayRecommendedChallengeTypesInteractorImpl @Inject constructor(
    private val localDateProvider: CurrentLocalDateProvider,
    private val getTodayActiveNotCompletedChallengesInteractor: GetTodayActiveNotCompletedChallengesInteractorImpl,
    private val getAllowedChallengeTypesByDateInteractor: GetAllowedChallengeTypesByDateInteractorImpl,
    private val getDefaultChallengesInteractor: GetDefaultChallengesInteractorImpl
) : GetTodayRecommendedChallengeTypesInteractor {

    override operator fun invoke(): Flow<Set<ChallengeType>> {
        // Only the first two challenges count, so two challenges of the same type give a
        // one-element set and trigger filling.
        return GetTodayActiveNotCompletedChallengesInteractor.getFlowForAllGoalTypes(getTodayActiveNotCompletedChallengesInteractor)
            .flatMapLatest { challenges ->
                val challengeTypes = challenges.take(NUMBER_OF_CHALLENGES).map(Challenge::type).toSet()
                if (challengeTypes.size < NUMBER_OF_CHALLENGES) {
                    // combine waits until both the date and the defaults have emitted.
                    // LocalTime.now() is read only when one of them changes, not continuously.
                    combine(
                        localDateProvider.dateFlow,
                        getDefaultChallengesInteractor(),
                    ) { date, randomTypes -> date to randomTypes }
                        .flatMapLatest { (date, randomTypes) ->
                            // Fill up the active types with allowed ones, ordered like the default types
                            getAllowedChallengeTypesByDateInteractor
                                .observeAllowedTypes(date.atTime(LocalTime.now()))
                                .map { allowedTypes ->
                                    (allowedTypes.filter { it !in challengeTypes }
                                        .take(NUMBER_OF_CHALLENGES - challengeTypes.size)
                                        .toSet() + challengeTypes)
                                        .sortedBy { randomTypes.indexOf(it) }
                                        .toSet()
                                }
                        }
                } else {
                    // This branch emits once, with both active types.
                    flowOf(challengeTypes)
                }
            }
    }

    companion object {
        private const val NUMBER_OF_CHALLENGES = 2
    }
}
