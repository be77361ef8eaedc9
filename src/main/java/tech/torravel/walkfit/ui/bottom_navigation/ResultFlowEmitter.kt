/*
 * A flow collector whose emit first checks that the collecting coroutine is still active, throwing
 * on cancellation.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ResultFlowEmitter<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        coroutineContext.ensureActive()
        throw NullPointerException()
    }
}
