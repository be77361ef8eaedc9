/*
 * Turns a flow of stored integration rows into a flow of domain integrations by collecting the
 * wrapped flow through an IntegrationEntityListCollector each time it is collected.
 */
package tech.torravel.walkfit.data.integrations.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.data.integrations.db.IntegrationEntity
import tech.torravel.walkfit.models.integrations.Integration

class AllIntegrationsFlow(private val flow: Flow<List<IntegrationEntity>>) : Flow<List<Integration>> {
    override suspend fun collect(collector: FlowCollector<List<Integration>>) {
        flow.collect(IntegrationEntityListCollector(collector))
    }
}
