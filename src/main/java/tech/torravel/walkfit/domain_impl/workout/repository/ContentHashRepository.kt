/*
 * Declares content-hash requests keyed by ContentHashKey: request takes an ignoreCache flag and a
 * suspend fetcher that turns a hash string into ContentHash<T>, and storeHash accepts a result of
 * any element type.
 */
package tech.torravel.walkfit.domain_impl.workout.repository

import tech.torravel.walkfit.models.workout.content_hash.ContentHash
import tech.torravel.walkfit.models.workout.content_hash.ContentHashKey
import tech.torravel.walkfit.models.workout.content_hash.ContentHashRequestResult

internal interface ContentHashRepository {
    // Null when the content hash is unchanged since the stored one.
    suspend fun <T> request(
        key: ContentHashKey,
        ignoreCache: Boolean,
        fetcher: suspend (hash: String) -> ContentHash<T>
    ): ContentHashRequestResult<T>?

    suspend fun storeHash(result: ContentHashRequestResult<*>)
}
