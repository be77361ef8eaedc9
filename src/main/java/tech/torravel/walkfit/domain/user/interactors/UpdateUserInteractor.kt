package tech.torravel.walkfit.domain.user.interactors

import java.util.HashMap
import tech.torravel.walkfit.models.user.User

interface UpdateUserInteractor {
    /**
     * Takes a java.util.HashMap, so a read-only Kotlin Map must be copied first; values may be
     * null.
     */
    suspend fun updateUser(params: HashMap<String, Any?>): User

    suspend operator fun invoke(params: HashMap<String, Any?>): User = updateUser(params)
}
