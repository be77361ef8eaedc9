/*
 * Passes only true values downstream and drops every false one.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.FlowCollector

internal class NavigationReadyFilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
