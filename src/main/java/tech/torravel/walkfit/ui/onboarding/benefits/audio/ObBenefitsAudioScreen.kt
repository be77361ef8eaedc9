/*
 * Shows the audio benefits onboarding page by passing fixed title, subtitle and image resources to
 * BaseBenefitsScreenContent, padded clear of the system bars. Its continue click is wrapped in
 * rememberDebounceAction.
 */
package tech.torravel.walkfit.ui.onboarding.benefits.audio

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.rememberDebounceAction
import tech.torravel.walkfit.R
import tech.torravel.walkfit.ui.onboarding.benefits.BaseBenefitsScreenContent
import tech.torravel.walkfit.ui.onboarding.utils.rememberOnBoardingActionDelegate

@Composable
fun ObBenefitsAudioScreen(
    modifier: Modifier = Modifier,
) {
    // The continue-click lambda below captures this delegate and calls
    // setOnFlowFinishedListener(null) on it when run.
    val onBoardingActionDelegate = rememberOnBoardingActionDelegate()
    BaseBenefitsScreenContent(
        titleRes = R.string.ob_benefits_audio_title,
        descriptionRes = R.string.ob_benefits_audio_subtitle,
        imageRes = R.drawable.on_boarding_benefits_audio,
        modifier = modifier.systemBarsPadding(),
        onContinueClick = rememberDebounceAction { onBoardingActionDelegate.setOnFlowFinishedListener(null) }
    )
}
