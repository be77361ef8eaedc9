/*
 * Turns any broadcast it gets into a ShareEventReceive event on the view model, ignoring the
 * intent's contents, so its registration filter alone decides which broadcasts count.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEvent

internal class CurrentStreakShareReceiver(private val viewModel: CurrentStreakShareViewModel) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        viewModel.handleEvent(CurrentStreakShareEvent.ShareEventReceive)
    }
}
