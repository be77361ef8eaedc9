/*
 * Turns a fixed case index into a no-argument callback for the view model: index 0 sends
 * ScreenLoaded, and every other index sends CloseClick.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEvent

internal class AwardShareEventLambda(private val viewModel: AwardShareViewModel, private val caseIndex: Int) : ()->Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> viewModel.onEvent(event = AwardShareEvent.ScreenLoaded)
            else -> viewModel.onEvent(event = AwardShareEvent.CloseClick)
        }
    }
}
