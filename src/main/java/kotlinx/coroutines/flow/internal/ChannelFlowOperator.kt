/*
 * Base for flow operators that run the abstract m against the upstream flow i, either directly in
 * the caller's coroutine or through the channel path inherited from ChannelFlow. e takes a direct
 * path when the merged context allows it and otherwise defers to super.e. g wraps the producer
 * scope in a SendingCollector, so the channel path also ends up in m.
 */
package kotlinx.coroutines.flow.internal

import R.DispatchFunction2

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.ThreadContextKt

public abstract class ChannelFlowOperator<S, T>(
    capacity: Int,
    context: CoroutineContext,
    onBufferOverflow: BufferOverflow,
    @JvmField public val i: Flow<S>
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    public abstract suspend fun m(collector: FlowCollector<T>)

    /**
     * Runs m under the new context without redispatching; SendingCollector and NopCollector pass
     * through as they are, while any other collector is wrapped in UndispatchedContextCollector
     * together with the caller's original context.
     */
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, context: CoroutineContext) {
        val originalContext = coroutineContext
        val newCollector = if (collector is SendingCollector<T> || collector is NopCollector) {
            collector
        } else {
            UndispatchedContextCollector(
                collector,
                originalContext
            )
        }
        withContextUndispatched(context, newCollector, ThreadContextKt.b(context)) {
            m(it)
        }
    }

    final override suspend fun e(collector: FlowCollector<T>) {
        // For capacity -3: collect directly when the context is unchanged, or undispatched when only the dispatcher matches
        if (this.e == -3) {
            val collectContext = coroutineContext
            val newContext = if (!(d.fold(false, DispatchFunction2(9)) as Boolean)) {
                collectContext + d
            } else {
                CoroutineContextKt.a(collectContext, d, false)
            }
            // Contexts are compared by equality; when the interceptor differs as well, or the
            // capacity is not -3, control reaches super.e below.
            if (newContext == collectContext) {
                return m(collector)
            }
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return collectWithContextUndispatched(collector, newContext)
            }
        }
        super.e(collector)
    }

    final override suspend fun g(scope: ProducerScope<T>) = m(SendingCollector(scope))

    /**
     * For example an upstream printed as "A" gives "A -> " followed by the ChannelFlow text.
     */
    final override fun toString(): String = "$i -> ${super.toString()}"
}
