package tech.torravel.walkfit.domain.challenges.interactors

import tech.torravel.walkfit.models.challenges.ChallengeType

interface TryToCompleteActiveChallengesInteractor {
    suspend operator fun invoke(availableDataTypes: Set<ChallengeType>)
}
