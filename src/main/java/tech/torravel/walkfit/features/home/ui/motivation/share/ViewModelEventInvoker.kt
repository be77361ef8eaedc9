package tech.torravel.walkfit.features.home.ui.motivation.share

import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEvent

// Mode 0 reports that the screen was loaded, any other mode reports a close click.
internal class ViewModelEventInvoker(
    private val viewModel: ShareMotivationQuotePreviewViewModel,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            // Every mode other than 0, negative values included, sends CloseClick. That both logs
            // a click and closes the dialog.
            0 -> viewModel.sendEvent(ShareMotivationQuotePreviewUIEvent.ScreenLoaded)
            else -> viewModel.sendEvent(ShareMotivationQuotePreviewUIEvent.CloseClick)
        }
    }
}
