/*
 * Empty class with an injectable no-argument constructor and no members.
 */
package tech.torravel.walkfit.domain.interactor.guides

import javax.inject.Inject

class IsFileCachedInteractor @Inject constructor()
