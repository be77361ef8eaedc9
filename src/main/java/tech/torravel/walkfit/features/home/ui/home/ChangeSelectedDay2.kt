/*
 * Asks the view model's interactor whether the battery optimisation dialog is needed and, only
 * when it answers true, sends the dialog effect through the given modification scope.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.home.ui.home.model.HomeEffect
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeState

/**
 * Checks whether we need to ask user to disable battery optimisations.
 */
internal class ChangeSelectedDay2(
    private val viewModel: HomeViewModel
) {

    suspend fun invokeSuspend(scope: MviViewModel<HomeState, HomeEvent, HomeEffect>.ModificationScope) {
        // When the check is false, no effect is sent.
        if (viewModel.isNeedToShowBatteryOptimizationDialogInteractor()) {
            scope.sendEffect(HomeEffect.OpenBatteryOptimizationDialog)
        }
    }
}
