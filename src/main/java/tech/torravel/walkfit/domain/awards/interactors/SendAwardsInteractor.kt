package tech.torravel.walkfit.domain.awards.interactors

interface SendAwardsInteractor {
    /**
     * Suspends; the element type is Unit, so list items carry no data.
     */
    suspend fun sendAwards(awards: List<Unit>)
}
