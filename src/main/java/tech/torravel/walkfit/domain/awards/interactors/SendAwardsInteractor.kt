package tech.torravel.walkfit.domain.awards.interactors

import tech.torravel.walkfit.models.awards.AwardAchievementInfo

interface SendAwardsInteractor {
    /**
     * Suspends; each item is one achievement of an award type.
     */
    suspend fun sendAwards(awards: List<AwardAchievementInfo>)
}
