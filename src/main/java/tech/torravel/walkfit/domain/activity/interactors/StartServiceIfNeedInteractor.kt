package tech.torravel.walkfit.domain.activity.interactors

/**
 * Start the service
 */
interface StartServiceIfNeedInteractor
