/*
 * Serializable "meta" block that carries the server's content hash string.
 */
package tech.torravel.walkfit.data.workout.network.models.content_hash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaApiModel(
    @SerialName("content_hash") val contentHash: String
)
