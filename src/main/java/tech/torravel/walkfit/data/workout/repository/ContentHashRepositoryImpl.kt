/*
 * Asks a fetcher for content while passing it the last stored hash for a key, and returns data
 * only when the fetcher reports a different hash. Nothing is saved during a request; callers must
 * pass the returned result to storeHash so the next request sends the new hash.
 */
package tech.torravel.walkfit.data.workout.repository

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.data.workout.db.content_hash.ContentHashDao
import tech.torravel.walkfit.data.workout.db.content_hash.ContentHashEntity
import tech.torravel.walkfit.domain_impl.workout.repository.ContentHashRepository
import tech.torravel.walkfit.models.workout.content_hash.ContentHash
import tech.torravel.walkfit.models.workout.content_hash.ContentHashKey
import tech.torravel.walkfit.models.workout.content_hash.ContentHashRequestResult

@Bound
class ContentHashRepositoryImpl @Inject constructor(
    private val contentHashDao: ContentHashDao
) : ContentHashRepository {

    override suspend fun <T> request(
        key: ContentHashKey,
        ignoreCache: Boolean,
        fetcher: suspend (hash: String) -> ContentHash<T>
    ): ContentHashRequestResult<T>? {
        // An identity mapper makes this exactly requestWithHash with the fetched data left
        // unchanged.
        return requestWithHash(key, ignoreCache, fetcher) { it }
    }

    /*
        2 options:
         - null - content hash is same
         - data
    */
    suspend fun <R, T> requestWithHash(
        key: ContentHashKey,
        ignoreCache: Boolean,
        fetcher: suspend (hash: String) -> ContentHash<R>,
        mapper: (R) -> T
    ): ContentHashRequestResult<T>? {
        val cachedHash = if (ignoreCache) {
            null
        } else {
            contentHashDao.getHashByKey(key.key)
        }
        // With no stored hash, or with ignoreCache set, the literal "none" is sent, so any reply
        // whose hash is not "none" returns data.
        val requestHash = cachedHash ?: "none"
        val response = fetcher(requestHash)
        // Example: stored "abc" and reply hash "abc" gives null; reply hash "def" gives a result
        // carrying "def".
        return if (response.meta.contentHash != requestHash) {
            ContentHashRequestResult(
                key = key,
                result = mapper(response.data),
                contentHash = response.meta.contentHash
            )
        } else {
            return null
        }
    }

    override suspend fun storeHash(result: ContentHashRequestResult<*>) {
        contentHashDao.insert(
            ContentHashEntity(key = result.key.key, hash = result.contentHash)
        )
    }

    companion object
}
