package tech.torravel.walkfit.domain_impl.challenges.interactors

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.data.challenges.repository.ChallengesRepositoryImpl
import tech.torravel.walkfit.domain.challenges.interactors.GetChallengeByTypeInteractor

/**
 * Bound makes Hilt bind this class as the GetChallengeByTypeInteractor implementation.
 */
@Bound
class GetChallengeByTypeInteractorImpl(
    private val repository: ChallengesRepositoryImpl,
) : GetChallengeByTypeInteractor
