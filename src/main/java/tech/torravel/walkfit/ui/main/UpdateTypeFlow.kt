/*
 * Emits one update type from the view model's interactor, then collects the update manager's
 * updateRequired flow through an UpdateTypeCollector that wraps the same downstream collector.
 */
package tech.torravel.walkfit.ui.main

import kotlinx.coroutines.flow.FlowCollector
import tech.torravel.walkfit.domain.model.WalkUpdateType

internal class UpdateTypeFlow(val viewModel: MainViewModel) {

    suspend fun collect(collector: FlowCollector<WalkUpdateType>) {
        collector.emit(viewModel.checkAppUpdateInteractor.checkUpdateType())

        viewModel.appUpdateManager.updateRequired.collect(UpdateTypeCollector(collector, viewModel))
    }
}
