/*
 * Declares a suspending invoke operator that yields a MutableUser, or null.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.MutableUser

interface GetMutableUserInteractor {
    suspend operator fun invoke(): MutableUser?
}
