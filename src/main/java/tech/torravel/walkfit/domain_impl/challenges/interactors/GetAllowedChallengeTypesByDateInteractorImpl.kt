package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.domain.challenges.interactors.GetAllowedChallengeTypesByDateInteractor
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class GetAllowedChallengeTypesByDateInteractorImpl @Inject constructor(
    private val getDefaultChallengesInteractor: GetDefaultChallengesInteractorImpl,
    private val getCompletedChallengesByTypeInteractor: GetCompletedChallengesByTypeInteractorImpl,
) : GetAllowedChallengeTypesByDateInteractor {

    /**
     * dateTime only affects Monthly and Special types.
     */
    override fun observeAllowedTypes(dateTime: LocalDateTime): Flow<Set<ChallengeType>> {
        // A new default list cancels the previous completed-challenges subscription and restarts
        // it for the new types. An emission from either upstream recomputes the set.
        return getDefaultChallengesInteractor().flatMapLatest { allTypes ->
            getCompletedChallengesByTypeInteractor.repository.getCompletedChallengesByType(allTypes).map { completedChallenges ->
                allTypes.filter { type ->
                    when (type) {
                        is ChallengeType.Intro -> {
                            // The intro challenge is offered only until it has been completed once
                            completedChallenges.none { it.type == type }
                        }

                        is ChallengeType.Weekly,
                        is ChallengeType.TwentyEightDay -> {
                            // Always offered, whatever has already been completed.
                            true
                        }

                        is ChallengeType.Monthly,
                        is ChallengeType.Special -> {
                            // Allowed unless already completed within the period containing dateTime
                            val period = type.period.getPeriodRange(dateTime)
                            // A type counts as done only when its last attempt started exactly
                            // at the start of the period calculated for dateTime.
                            completedChallenges.none {
                                it.type == type && it.lastAttempt.startDateTime == period.first
                            }
                        }
                    }
                }.toSet()
            }
        }
    }

}
