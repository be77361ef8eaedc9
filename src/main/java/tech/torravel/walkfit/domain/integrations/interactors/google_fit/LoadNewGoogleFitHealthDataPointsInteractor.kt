package tech.torravel.walkfit.domain.integrations.interactors.google_fit

/**
 * Declares no members, so it requires nothing of the classes that implement it.
 */
interface LoadNewGoogleFitHealthDataPointsInteractor
