/*
 * A Flow whose collect begins with a private sentinel as its last value.
 */
package tech.torravel.walkfit.core.extensions

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DebounceOnlySameValuesWhileOverflowFlowImpl<T> : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        var lastValue: Any? = StartValue
        coroutineScope {
        }
    }

    /**
     * Sentinel meaning no value has been seen yet.
     */
    private object StartValue
}
