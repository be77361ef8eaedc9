/*
 * Forwards only true values downstream and drops each false, so only true signals reach the
 * collector.
 */
package tech.torravel.walkfit.features.home.ui.home

import kotlinx.coroutines.flow.FlowCollector

class SetUpFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
