/*
 * Invoking it renders NpsEmailScreen with an empty address and the error flag set; all callbacks
 * are empty, so input changes nothing.
 */
package tech.torravel.walkfit.features.nps.ui.components

import androidx.compose.runtime.Composable

// Preview
private class NpsEmailScreenPreview3 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NpsEmailScreen(
            email = "",
            showError = true,
            onClearClick = {},
            onEmailChange = {},
            onContinueClick = {}
        )
    }
}
