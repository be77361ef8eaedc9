/*
 * Maps each selected-source key from storage to a HealthSource before passing it on. A null key,
 * or a key that matches no source, is forwarded as null.
 */
package tech.torravel.walkfit.data.integrations.repository

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.health.HealthSource

internal class SelectedSourceCollector(
    private val collectorInternal: FlowCollector<HealthSource?>
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        val source = if (value != null) {
            HealthSource.values().firstOrNull { it.key == value }
        } else {
            null
        }
        collectorInternal.emit(source)
    }
}
