/*
 * Bundles a result of type T with its collection key and content hash.
 */
package tech.torravel.walkfit.models.workout.content_hash

data class ContentHashRequestResult<T>(
    val key: ContentHashKey,
    val result: T,
    val contentHash: String,
)
