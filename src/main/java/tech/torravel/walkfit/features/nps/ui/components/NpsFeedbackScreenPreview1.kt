/*
 * Invoking it renders NpsFeedbackScreen with empty feedback and checked false; empty callbacks
 * keep both values fixed whatever the input.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable

// Preview
private class NpsFeedbackScreenPreview1 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpsFeedbackScreen(
            feedback = "",
            checked = false,
            onCheckChange = {},
            onFeedbackChange = {},
            onContinueClick = {}
        )
    }
}
