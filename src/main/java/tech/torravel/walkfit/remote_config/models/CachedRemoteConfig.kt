/*
 * Cached remote feature flags, as string-to-string pairs, with their creation time, under
 * snake_case keys.
 */
package tech.torravel.walkfit.remote_config.models

import java.time.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoding or decoding needs a LocalDateTime serializer registered as contextual in the
 * serializers module.
 */
@Serializable
data class CachedRemoteConfig(
    @SerialName("feature_flags")
    val featureFlags: Map<String, String>,
    @Contextual
    @SerialName("created_on")
    val createdOn: LocalDateTime,
)
