package tech.torravel.walkfit.domain.awards.interactors

/**
 * Empty contract; any behaviour comes entirely from whichever implementation is bound.
 */
interface AcknowledgeAwardInteractor
