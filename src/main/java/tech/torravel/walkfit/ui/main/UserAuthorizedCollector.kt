/*
 * Sends an OpenStartScreen effect through the view model's mutableEvents each time the
 * authorization flow emits false, while true values produce nothing.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.ui.main.models.MainEffect

internal class UserAuthorizedCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Cancellation is checked before any effect is sent.
        currentCoroutineContext().ensureActive()
        if (!value) {
            viewModel.mutableEvents.send(MainEffect.OpenStartScreen)
        }
    }
}
