/*
 * Forwards a value to the downstream collector only when it is null; every non-null value is
 * dropped without emitting.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import kotlinx.coroutines.flow.FlowCollector

class NullStateFilterCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == null) {
            downstream.emit(value)
        }
    }
}
