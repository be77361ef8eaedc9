/*
 * Captures the answer callback, the selected and enabled flags and the modifier. When invoked, it
 * passes them unchanged and in that order to ObEmailSubscriptionContent.
 */
package tech.torravel.walkfit.ui.onboarding.email.subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Restarts the subscription content with the captured arguments.
 */
public class ObEmailSubscriptionContentLambda(
    private val onAnswerClick: (Boolean) -> Unit,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        ObEmailSubscriptionContent(
            onAnswerClick,
            selected,
            enabled,
            modifier,
        )
    }
}
