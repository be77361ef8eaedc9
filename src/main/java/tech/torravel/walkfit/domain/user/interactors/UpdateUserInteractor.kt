/*
 * Implementers supply updateUser, which takes a map from UserApiField to nullable values; invoke
 * just delegates to it.
 */
package tech.torravel.walkfit.domain.user.interactors

import java.util.HashMap
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.UserApiField

interface UpdateUserInteractor {
    suspend fun updateUser(params: HashMap<UserApiField, Any?>): User

    suspend operator fun invoke(params: HashMap<UserApiField, Any?>): User = updateUser(params)
}
