/*
 * Invoking it renders NpsEmailScreen in its non-error state with a filled address; all callbacks
 * are empty, so input changes nothing.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable

// Preview
private class NpsEmailScreenPreview2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpsEmailScreen(
            email = "test@test.com",
            showError = false,
            onClearClick = {},
            onEmailChange = {},
            onContinueClick = {}
        )
    }
}
