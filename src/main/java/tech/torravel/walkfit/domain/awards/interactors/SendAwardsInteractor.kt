package tech.torravel.walkfit.domain.awards.interactors

import tech.torravel.walkfit.models.awards.Award

interface SendAwardsInteractor {
    /**
     * Suspends; the element type is Unit, so list items carry no data.
     */
    suspend fun sendAwards(awards: List<Award>)
}
