/*
 * Treats every emitted value as a refresh trigger, ignoring its content; refresh runs only while
 * the controller reports itself active.
 */
package tech.torravel.walkfit.features.free_walk.controller

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(
    private val controller: FreeWalkController,
) : FlowCollector<Comparable<*>> {
    override suspend fun emit(value: Comparable<*>) {
        currentCoroutineContext().ensureActive()
        if (controller.isActive()) controller.refresh()
    }
}
