/*
 * A suspending function object that returns the complete-level congratulations event for any
 * Boolean.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent

private class HomeViewModelSetUpCongratsLambda : suspend (Boolean) -> HomeEvent {
    /**
     * The flag is ignored, so true and false give the same event.
     */
    override suspend operator fun invoke(value: Boolean): HomeEvent =
        HomeEvent.ShowCongratsCompleteLevel
}
