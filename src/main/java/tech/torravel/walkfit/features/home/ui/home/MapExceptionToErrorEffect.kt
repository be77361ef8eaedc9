/*
 * Turns any exception raised while modifying home state into a ShowError effect that carries its
 * app-level error form, so the screen can display it.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.features.home.ui.home.model.HomeEffect
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeState

internal fun HomeViewModel.mapExceptionToErrorEffect(
    scope: MviViewModel<HomeState, HomeEvent, HomeEffect>.ModificationScope,
    error: Exception,
): Boolean {
    scope.sendEffect(HomeEffect.ShowError(error.toAppError()))
    // The result is true for every exception passed in.
    return true
}
