/*
 * Invoking it renders NpsFeedbackScreen with partial feedback text and checked true; empty
 * callbacks keep both values fixed whatever the input.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable

// Preview
private class NpsFeedbackScreenPreview2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpsFeedbackScreen(
            feedback = "I want",
            checked = true,
            onCheckChange = {},
            onFeedbackChange = {},
            onContinueClick = {}
        )
    }
}
