package tech.torravel.walkfit.domain.integrations.interactors.fitbit

/**
 * Declares no members, so it requires nothing of the classes that implement it.
 */
interface GetFitbitAuthLinkInteractor
