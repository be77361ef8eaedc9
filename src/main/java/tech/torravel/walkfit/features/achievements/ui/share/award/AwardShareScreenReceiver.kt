/*
 * Passes every broadcast it receives to the ViewModel as a ShareEventReceive event.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEvent

internal class AwardShareScreenReceiver(
    val viewModel: AwardShareViewModel
) : BroadcastReceiver() {
    /**
     * Neither the context nor the intent contents are read.
     */
    override fun onReceive(context: Context, intent: Intent) {
        viewModel.handleEvent(AwardShareEvent.ShareEventReceive)
    }
}
