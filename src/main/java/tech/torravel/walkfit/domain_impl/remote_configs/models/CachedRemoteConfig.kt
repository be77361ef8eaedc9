/*
 * Serializable snapshot of a remote config as kept in preferences: feature flags keyed by name, an
 * optional A/B test name and variant, an expiry instant and a duration in days.
 */
package tech.torravel.walkfit.domain_impl.remote_configs.models

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tech.torravel.walkfit.serialization.serializer.InstantSerializer

/**
 * Every field except featureFlags may be null, and each field is stored under its snake_case
 * SerialName key.
 */
@Serializable
data class CachedRemoteConfig(
    @SerialName("feature_flags")
    val featureFlags: Map<String, String>,
    @SerialName("ab_test_name")
    val abTestName: String?,
    @SerialName("ab_test_name_variant")
    val abTestNameVariant: String?,
    @Serializable(with = InstantSerializer::class)
    @SerialName("expires_at")
    val expiresAt: Instant?,
    @SerialName("duration_days")
    val durationDays: Int?
)
