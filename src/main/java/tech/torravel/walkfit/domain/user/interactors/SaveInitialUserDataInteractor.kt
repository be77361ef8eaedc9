/*
 * Declares a suspending invoke operator that takes a User and an isNewUser flag.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.User

interface SaveInitialUserDataInteractor {
    suspend operator fun invoke(user: User, isNewUser: Boolean)
}
