/*
 * Turns any broadcast it receives into a CloseClick event on the share preview view model.
 */
package tech.torravel.walkfit.features.home.ui.motivation.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEvent

internal class CloseClickReceiver(
    private val viewModel: ShareMotivationQuotePreviewViewModel
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The context and the intent's contents are ignored, so only the fact that a broadcast
        // arrived matters.
        viewModel.handleEvent(ShareMotivationQuotePreviewUIEvent.CloseClick)
    }
}
