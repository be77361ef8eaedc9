/*
 * Wraps any payload with metadata holding its content hash string.
 */
package tech.torravel.walkfit.models.workout.content_hash

data class ContentHash<T>(
    val data: T,
    val meta: Meta,
) {
    data class Meta(
        val contentHash: String,
    )
}
