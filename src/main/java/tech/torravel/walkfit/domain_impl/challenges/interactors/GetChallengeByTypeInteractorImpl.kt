package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.GetChallengeByTypeInteractor
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Bound makes Hilt bind this class as the GetChallengeByTypeInteractor implementation.
 */
@Bound
class GetChallengeByTypeInteractorImpl @Inject constructor(
    private val repository: ChallengesRepositoryImpl,
) : GetChallengeByTypeInteractor {
    /** The stored challenge of this type, or null when it was never joined or loaded. */
    suspend operator fun invoke(type: ChallengeType) = repository.getChallenge(type)
}
