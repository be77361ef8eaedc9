/*
 * Wraps a Boolean source so that collectors receive only its true values, filtered through
 * NavigationReadyFilterCollector.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationReadyFilterFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            NavigationReadyFilterCollector(collector),
        )
    }
}
