package tech.torravel.walkfit.domain.interactor.guides

/**
 * Takes no constructor arguments, so it can be created directly.
 */
class IsFileCachedInteractor
