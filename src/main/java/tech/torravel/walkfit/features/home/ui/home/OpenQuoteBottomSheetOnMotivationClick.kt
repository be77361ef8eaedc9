/*
 * Reacts to a daily motivation click by sending an effect that opens a bottom sheet for the
 * clicked quote.
 */
package tech.torravel.walkfit.features.home.ui.home

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.features.home.ui.home.model.HomeEffect
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeState

internal fun HomeViewModel.openQuoteBottomSheetOnMotivationClick(
    scope: MviViewModel<HomeState, HomeEvent, HomeEffect>.ModificationScope,
    event: HomeEvent,
) {
    // The cast throws ClassCastException for any other HomeEvent, so only DailyMotivationClick
    // events may be routed here.
    val quote = (event as HomeEvent.DailyMotivationClick).quote
    scope.sendEffect(HomeEffect.OpenQuoteBottomSheet(quote))
}
