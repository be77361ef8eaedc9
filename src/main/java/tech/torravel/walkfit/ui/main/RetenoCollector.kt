/*
 * Calls retenoClient.register() on each emission, whatever the boolean value is.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

internal class RetenoCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Throws if the collecting coroutine was cancelled, which skips registration.
        currentCoroutineContext().ensureActive()
        viewModel.retenoClient.register()
    }
}
