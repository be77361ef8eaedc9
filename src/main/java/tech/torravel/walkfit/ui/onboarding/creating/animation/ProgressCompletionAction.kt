/*
 * Callback that calls navigateForward only when the Lottie progress value is exactly 1f, so calls
 * made before then do nothing.
 */
package tech.torravel.walkfit.ui.onboarding.creating.animation

import com.airbnb.lottie.compose.LottieAnimatable

internal class ProgressCompletionAction(
    val navigateForward: () -> Unit,
    val progress: LottieAnimatable,
) : Function0<Unit> {
    override fun invoke() {
        if (progress.value == 1f) {
            navigateForward()
        }
    }
}
