/*
 * Serializable envelope that pairs a generic "data" payload with a "meta" block holding the
 * content hash.
 */
package tech.torravel.walkfit.data.workout.network.models.content_hash

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentHashResponse<T>(
    @SerialName("data") val data: T,
    @SerialName("meta") val meta: MetaApiModel
)
