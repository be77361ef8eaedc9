/*
 * Declares a suspending invoke that turns a MutableUser into a User and takes an optional
 * suspending callback, which may be null.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.User

interface SignUpInteractor {
    suspend operator fun invoke(user: MutableUser, onUserPurchaseAction: (suspend () -> Unit)? ): User
}
