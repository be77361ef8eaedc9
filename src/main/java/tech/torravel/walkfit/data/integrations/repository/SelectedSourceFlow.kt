/*
 * Wraps a flow of stored selected-source keys, and collectTo streams them as HealthSource values
 * into the given collector.
 */
package tech.torravel.walkfit.data.integrations.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.common.models.health.HealthSource

internal class SelectedSourceFlow(
    private val flow: Flow<String?>
) {
    suspend fun collectTo(stream: FlowCollector<HealthSource?>) {
        flow.collect(SelectedSourceCollector(stream))
    }
}
