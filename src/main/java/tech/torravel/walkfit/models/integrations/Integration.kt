package tech.torravel.walkfit.models.integrations

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.common.models.health.HealthSource

/**
 * Compose treats instances as unchanging, so keep every field read-only.
 */
@Immutable
data class Integration(
    val source: HealthSource,
    // Indicates whether service has access to source.
    val connected: Boolean,
    val selected: Boolean
)
