/*
 * Filters a Boolean flow down to its true values by collecting the source through a
 * SetUpFilterCollector that wraps the downstream collector.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetUpFilterFlow(val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(collector = SetUpFilterCollector(downstream = collector))
    }
}
