/*
 * Declares a parameterless suspending invoke operator that yields a non-null User.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.User

interface SyncUserInteractor {
    suspend operator fun invoke(): User
}
