/*
 * Wraps a CurrentStreakShareViewModel as a no-argument callback. Invoking it sends ScreenLoaded
 * when action is 0, and CloseClick for any other value, such as 1 or -1.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak

import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEvent

internal class ViewModelEventAction(
    private val viewModel: CurrentStreakShareViewModel,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> viewModel.sendEvent(CurrentStreakShareEvent.ScreenLoaded)
            else -> viewModel.sendEvent(CurrentStreakShareEvent.CloseClick)
        }
    }

}
