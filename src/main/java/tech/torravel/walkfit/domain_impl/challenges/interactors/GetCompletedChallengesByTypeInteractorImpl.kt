/*
 * Exposes one completed challenge among the given types as a flow by taking the first element of
 * each list the repository emits; an empty list produces null instead of an error.
 */
package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.GetCompletedChallengesByTypeInteractor
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeType

@Bound
class GetCompletedChallengesByTypeInteractorImpl @Inject constructor(
    internal val repository: ChallengesRepositoryImpl,
) : GetCompletedChallengesByTypeInteractor {

    /**
     * Which challenge comes first depends on the repository's ordering, since nothing is sorted
     * here.
     */
    override operator fun invoke(types: Set<ChallengeType>): Flow<Challenge?> {
        return repository
            .getCompletedChallengesByType(types)
            .map { it.firstOrNull() }
    }

}
