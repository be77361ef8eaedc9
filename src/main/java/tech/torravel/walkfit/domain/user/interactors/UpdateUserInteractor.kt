package tech.torravel.walkfit.domain.user.interactors

import java.util.HashMap

interface UpdateUserInteractor {
    /**
     * Takes a java.util.HashMap, so a read-only Kotlin Map must be copied first; values may be
     * null.
     */
    suspend fun updateUser(params: HashMap<String, Any?>): Any
}
