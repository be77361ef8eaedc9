/*
 * Uses any emitted value only as a trigger. Each emission makes the controller fetch steps, but
 * only while its isStartedFlow reports true.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.free_walk

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class FetchStepsCollector(
    private val controller: FreeWalkController,
) : FlowCollector<Comparable<*>> {
    override suspend fun emit(value: Comparable<*>) {
        currentCoroutineContext().ensureActive()
        if (controller.isStartedFlow.value) {
            controller.fetchSteps()
        }
    }
}
