/*
 * Maps server integration payloads to domain Integration values by matching raw source strings to
 * HealthSource keys. toIntegrationList resolves the selected source once, maps each entry through
 * toIntegration, drops unknown sources, and appends a connected, selected entry when no mapped
 * entry is selected.
 */
package tech.torravel.walkfit.data.integrations.mappers

import tech.torravel.walkfit.common.models.health.HealthSource
import tech.torravel.walkfit.data.integrations.network.models.IntegrationApiModel
import tech.torravel.walkfit.data.integrations.network.models.response.IntegrationsResponse
import tech.torravel.walkfit.models.integrations.Integration

fun IntegrationApiModel.toIntegration(selectedSource: HealthSource?): Integration? {
    // An unknown key returns null, so the list mapper skips that entry.
    val healthSource = HealthSource.values()
        .find { it.key == source }
        ?: return null

    return Integration(
        source = healthSource,
        connected = connected,
        selected = healthSource == selectedSource
    )
}

fun IntegrationsResponse.toIntegrationList(): List<Integration> {
    val list = mutableListOf<Integration>()
    // This is null when selectedSource matches no key, which also skips the fallback below.
    val selectedHealthSource = HealthSource.values()
        .find { it.key == selectedSource }

    integrations.forEach { apiModel ->
        apiModel.toIntegration(selectedHealthSource)?.let(list::add)
    }

    // The selected source must always appear in the list, even if the server did not report it
    if (selectedHealthSource != null && list.none { it.selected }) {
        list.add(
            Integration(
                source = selectedHealthSource,
                connected = true,
                selected = true
            )
        )
    }

    return list
}
