/*
 * Wraps one fixed view-model event as a no-argument function, so it fits any () -> Unit callback;
 * each invocation sends that event again.
 */
package tech.torravel.walkfit.features.home.ui.motivation.details

import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIEvent

// eventType 0 sends ScreenLoaded, any other value sends CancelClick
internal class ViewModelEventSender(
    private val viewModel: MotivationQuoteDetailsViewModel,
    private val eventType: Int,
) : () -> Unit {
    override fun invoke() {
        when (eventType) {
            0 -> viewModel.sendEvent(MotivationQuoteDetailsUIEvent.ScreenLoaded)
            else -> viewModel.sendEvent(MotivationQuoteDetailsUIEvent.CancelClick)
        }
    }
}
