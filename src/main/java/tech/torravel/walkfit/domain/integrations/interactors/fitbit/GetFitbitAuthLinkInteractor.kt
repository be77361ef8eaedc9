package tech.torravel.walkfit.domain.integrations.interactors.fitbit

/**
 * Gives the Fitbit authorization page address to open.
 */
interface GetFitbitAuthLinkInteractor {
    suspend operator fun invoke(): String
}
