/*
 * Forwards each ChallengePreviewEvent from the UI unchanged to the view model's onEvent, as a
 * plain (event) -> Unit function.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEvent

private class ChallengePreviewEventHandler(
    private val viewModel: ChallengePreviewViewModel
) : Function1<ChallengePreviewEvent, Unit> {
    override fun invoke(event: ChallengePreviewEvent) {
        viewModel.onEvent(event)
    }
}
