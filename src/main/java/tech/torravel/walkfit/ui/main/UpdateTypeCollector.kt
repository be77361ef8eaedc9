/*
 * Turns each true Boolean into an Immediate walk update downstream, then clears the view model's
 * mutableUpdateRequired flag.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.domain.model.WalkUpdateType

class UpdateTypeCollector(
    private val collector: FlowCollector<WalkUpdateType>,
    private val viewModel: MainViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        emitUpdate(value)
    }

    private suspend fun emitUpdate(value: Boolean) {
        // False values are dropped: nothing is emitted and the flag is left alone.
        if (!value) return

        collector.emit(WalkUpdateType.Immediate)
        viewModel.appUpdateManager.mutableUpdateRequired.value = false
    }
}
