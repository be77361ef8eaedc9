/*
 * Receives each list of stored integration rows, converts it to domain integrations and forwards
 * the result to the wrapped collector. Order is preserved, and an empty list is forwarded as an
 * empty list.
 */
package tech.torravel.walkfit.data.integrations.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.integrations.db.IntegrationEntity
import tech.torravel.walkfit.models.integrations.Integration

internal class IntegrationEntityListCollector(
    private val collectorInternal: FlowCollector<List<Integration>>
) : FlowCollector<List<IntegrationEntity>> {
    override suspend fun emit(value: List<IntegrationEntity>) {
        // Entities whose key matches no known source are skipped
        val integrations = value.mapNotNull { entity ->
            val source = HealthSource.values().firstOrNull { it.key == entity.source }
            if (source != null) Integration(source, entity.connected, entity.selected) else null
        }
        collectorInternal.emit(integrations)
    }
}
