package tech.torravel.walkfit.domain.awards.interactors

import tech.torravel.walkfit.models.awards.Award

interface SetAwardsShownInteractor {
    suspend fun setAwardsShown(awards: Collection<Award>)
}
