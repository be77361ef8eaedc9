/*
 * Declares a non-operator suspending invoke that maps an email and password to a non-null User.
 */
package tech.torravel.walkfit.domain.user.interactors

import tech.torravel.walkfit.models.user.User

interface LoginInteractor {
    suspend fun invoke(email: String, password: String): User
}
